package c.f.b.a.a;

/**
 * Stand-in for the mobile ads SDK's ad request, built by {@link a_2}.
 */
public class d_2 {
    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
