// Stand-in for the platform framework's query result (no registry serves it): the rows of one page.
package com.yqbsoft.laser.service.suppercore.transformer;

import java.util.List;

public class SupQueryResult<T> {

    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
