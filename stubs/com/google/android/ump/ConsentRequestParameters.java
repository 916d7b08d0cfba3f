// Stand-in for the consent SDK's request parameters (not served here, not rebuilt): built by
// `new a_2().b(underAgeOfConsent).a()`. Where consent is not required, nothing reads them.
package o4;

public class d_2 {

    public static class a_2 {
        public a_2 b(boolean underAgeOfConsent) {
            return this;
        }

        public d_2 a() {
            return new d_2();
        }
    }
}
