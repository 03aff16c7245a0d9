package tools;

/** One entry of an editor tool row: its title, the type the editor switches on, and its icon. */
public class LogoItem {
    private final String title;
    private final String type;
    private final Integer icon;

    public LogoItem(String title, String type, Integer icon) {
        this.title = title;
        this.type = type;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public Integer getIcon() {
        return icon;
    }
}
