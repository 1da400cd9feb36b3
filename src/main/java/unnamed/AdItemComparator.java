package unnamed;

import java.util.Comparator;

/** Orders a group's items by their numeric priority, lowest first: the order the waterfall tries them. */
public class AdItemComparator implements Comparator<PriorityItem> {
    @Override
    public int compare(PriorityItem a, PriorityItem b) {
        return Integer.compare(Integer.parseInt(a.priority), Integer.parseInt(b.priority));
    }
}
