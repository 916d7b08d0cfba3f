// Stand-in for the consent SDK's FormError (not served here, not rebuilt): `a()` its code, `b()`
// its message.
package o4;

public class e_2 {

    private final int code;
    private final String message;

    public e_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int a() {
        return code;
    }

    public String b() {
        return message;
    }
}
