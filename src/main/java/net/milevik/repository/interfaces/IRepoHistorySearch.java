/*
 * Declares a store of search-history entries: it accepts raw text or varargs of any IHistorySearch
 * subtype, and returns filtered lists, a last date and an emptiness check.
 */
package net.milevik.repository.interfaces;

import java.util.Date;
import java.util.List;

import net.milevik.lib.utilities.interfaces.IHistorySearch;

public interface IRepoHistorySearch {

    void store(String content);
    <THistorySearch extends IHistorySearch> void store(THistorySearch ...data);
    List<IHistorySearch> getLasts(String filtro, Integer numMax);
    boolean any();
    void clear();
    Date getLastDate();
    List<IHistorySearch> getToSync();
    void remove(String content);
}
