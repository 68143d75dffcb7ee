/** Stand-in for the ad SDK's ad request (short name; AdRequest is the same type). */
package unnamed;

public class pi {

    /** Builder for a request; AdRequest.Builder is the same builder. */
    public static class a {

        public pi a() {
            return new pi();
        }
    }
}
