package androidx.databinding;

/**
 * Generated per app by the data-binding compiler; this app binds no data, so it declares nothing.
 */
public interface DataBindingComponent {
}
