/** Stand-in for the ad SDK's banner sizes: markers only, nothing is drawn. */
package unnamed;

public class AdSizes {

    public static final AdSizes BANNER = new AdSizes();
    public static final AdSizes g = new AdSizes();

    private AdSizes() {
    }
}
