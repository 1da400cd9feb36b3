package unnamed;

import java.util.Comparator;

/** Orders a group's items by their numeric priority, lowest first: the order the waterfall tries them. */
public class AdItemComparator implements Comparator<AdItem2> {
    @Override
    public int compare(AdItem2 a, AdItem2 b) {
        return Integer.compare(Integer.parseInt(a.priority), Integer.parseInt(b.priority));
    }
}
