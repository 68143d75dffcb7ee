/** Stand-in for the ad SDK's ad request: carries nothing. */
package unnamed;

public class AdRequest extends pi {

    public static class Builder extends pi.a {

        @Override
        public AdRequest a() {
            return new AdRequest();
        }

        public AdRequest build() {
            return a();
        }
    }
}
