package unnamed;

/**
 * Callback for page scroll progress, page selection and the start of a scroll.
 */
public interface OnPageScrollListener
{

    public abstract void onPageScrolled(int i, float f);

    public abstract void onPageSelected(int i);

    public abstract void onScrollStarted();
}
