package ads;

/**
 * Stand-in for Google Mobile Ads' AdRequest, under the name the app's code gives it. It carries
 * nothing: there is no ad server here.
 */
public class AdRequest {
    public static class AdRequestBuilder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
