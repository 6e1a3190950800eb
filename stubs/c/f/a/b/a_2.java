// Stand-in for an unidentified dialog library that the app names c.f.a.b.a_2: told when the
// dialog's button is tapped.
package c.f.a.b;

import c.f.a.a.c_2;

public interface a_2 {

    void a(c_2 dialog);
}
