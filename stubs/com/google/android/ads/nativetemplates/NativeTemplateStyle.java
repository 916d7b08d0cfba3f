// Stand-in for the native ad templates' style (not served here, not rebuilt): `new a_3().a()`
// builds the default style.
package a2;

public class a_2 {

    public static class a_3 {
        public a_2 a() {
            return new a_2();
        }
    }
}
