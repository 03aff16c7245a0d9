package com.dorratra.logocreator.design.logo.promotionDialog;

/** One entry of the promotion arrays in Remote Config (dialog_show_random_temolate and the watch one). */
public class PromotionJsonModel {
    private String templateName;
    private String categoryName;
    private Integer templateId;

    public String getTemplateName() {
        return templateName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public Integer getTemplateId() {
        return templateId;
    }
}
