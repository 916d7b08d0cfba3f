// Stand-in for androidx.databinding.DataBindingComponent of the data binding runtime, which no
// registry here serves. The app binds no adapters through a component, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
