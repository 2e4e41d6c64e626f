package com.garsalix.drivertransportjs.bean;

import java.util.List;

/**
 * The user's organisations, shaped as the login answer's cur_userOrg rows.
 */
public class UserBean {
    private List<LoginUserBean.DataBean.CurUserOrgBean> rows;

    public List<LoginUserBean.DataBean.CurUserOrgBean> getRows() {
        return rows;
    }

    public void setRows(List<LoginUserBean.DataBean.CurUserOrgBean> rows) {
        this.rows = rows;
    }
}
