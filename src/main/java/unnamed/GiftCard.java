package unnamed;

/**
 * A gift card in the redeem list: its name and image.
 */
public class GiftCard {
    public String name;
    public int image;
}
