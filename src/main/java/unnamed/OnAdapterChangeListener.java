package unnamed;

/**
 * Callback that receives two PageAdapter instances when an adapter change is reported.
 */
public interface OnAdapterChangeListener
{

    public abstract void onAdapterChanged(PageAdapter adapter, PageAdapter adapter1);
}
