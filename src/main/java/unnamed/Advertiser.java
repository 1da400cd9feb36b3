package unnamed;

/** An item's "advertise" object: the network type (fb_inter, admb_inter, ...) and its ad key. */
public class Advertiser {
    public final String adId;
    public final String name;
    public final String type;
    public final String adKey;

    public Advertiser(String adId, String name, String type, String adKey) {
        this.adId = adId;
        this.name = name;
        this.type = type;
        this.adKey = adKey;
    }
}
