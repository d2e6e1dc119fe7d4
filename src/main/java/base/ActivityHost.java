package base;

import androidx.appcompat.app.AppCompatActivity;

/** The screens' base activity. */
public abstract class ActivityHost extends AppCompatActivity {
}
