/*
 * Holds a _code string and a _data list of DataBean entries that carry only content text; it does
 * not extend BaseResponse.
 */
package com.teldeto.enterprisep.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * Notice answer of the data service, which names its keys with a leading underscore.
 */
public class NoiceVM {
    private String _code;
    private List<DataBean> _data;

    /**
     * The accessors keep the underscore, so the bean properties are _code and _data; dropping it
     * would change those names.
     */
    public String get_code() {
        return _code;
    }

    public void set_code(String _code) {
        this._code = _code;
    }

    public List<DataBean> get_data() {
        return _data;
    }

    public void set_data(List<DataBean> _data) {
        this._data = _data;
    }

    public static class DataBean implements Serializable {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
