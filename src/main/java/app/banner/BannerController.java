package app.banner;

/** The editor implements it: BannerObleZa calls unlockBanner once the ad has been watched. */
public interface BannerController {
    void unlockBanner();
}
