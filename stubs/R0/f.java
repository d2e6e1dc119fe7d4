// Stand-in for DataStore's produce-path lambda: b() gives the Okio path of the data file, as given (absolute or not).
package R0;

import java.io.File;

import P4.n_2;

public final class f extends w4.h_2 implements v4.a_2 {
    public final File file;

    public f(File file) {
        super(0);
        this.file = file;
    }

    @Override
    public Object b() {
        return n_2.a(file.getPath(), false);
    }
}
