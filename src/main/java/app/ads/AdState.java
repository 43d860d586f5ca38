package app.ads;

/**
 * State of a banner slot in BannerAdManager, emitted with the slot's view.
 */
public enum AdState {
    STATE_IDEAL,
    STATE_REQUESTING,
    STATE_ALREADY_LOADED,
    STATE_SUCCESS,
    STATE_FAILED,
    STATE_NO_INTERNET,
    STATE_FORCE_NOT_SHOW
}
