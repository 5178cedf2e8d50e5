/* Stand-in for ButterKnife's Unbinder: what a binding returns. */
package butterknife;

public interface Unbinder {
}
