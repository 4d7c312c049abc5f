package lib.business.app.ad;

/** What an in-feed ad slot reports while it loads and shows. */
public interface AdCallback {
    void onClose();

    void loadFail();

    void onShow();

    void onClick();
}
