// Stand-in for DataStore's produce-path lambda: invoke() gives the Okio path of the data file, as given (absolute or not).
package R0;

import java.io.File;

import P4.n_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class f extends Lambda implements Function0 {
    public final File file;

    public f(File file) {
        super(0);
        this.file = file;
    }

    @Override
    public Object invoke() {
        return n_2.a(file.getPath(), false);
    }
}
