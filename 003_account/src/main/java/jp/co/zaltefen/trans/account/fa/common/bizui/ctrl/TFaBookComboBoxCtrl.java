/*
 * Fills the book combo box from FaBookComboBoxServlet for the company code in kaiCode. It keeps
 * the fetched list so the combo's selected index maps back to a book. setKaiCode must be called
 * before setBooks, and getSelectedBookNo reads the list that setBooks stored.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui.ctrl;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.common.bizui.TFaBookComboBox;
import jp.co.zaltefen.trans.account.fa.entity.FaBookMst;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.except.TException;

/**
 * <b>サプシステムとの通信コントローラ。</b><br>
 */
public class TFaBookComboBoxCtrl extends TAppletClientBase {

    /** サプシステムへのリクエスト名 */
    private static final String TARGET_SERVLET = "FaBookComboBoxServlet";

    /** 親画面 */
    private TFaBookComboBox cbo;

    /** 会社コード */
    private String kaiCode;

    /**
     * Kept in the same order as the combo items, so combo index i is list.get(i).
     */
    private List<FaBookMst> list;

    /**
     * 親画面指定
     * 
     * @param cbo
     */
    public TFaBookComboBoxCtrl(TFaBookComboBox cbo) {
        this.cbo = cbo;
    }

    /**
     * @return kaiCode
     */
    public String getKaiCode() {
        return kaiCode;
    }

    /**
     * @param kaiCode kaiCode を設定します
     */
    public void setKaiCode(String kaiCode) {
        this.kaiCode = kaiCode;
    }

    /**
     * @return list
     */
    public List<FaBookMst> getList() {
        return list;
    }

    /**
     * 帳簿コンボボックスを初期設定
     */
    public void setBooks() {
        try {
            // 送信処理
            super.addSendValues("KAI_CODE", kaiCode);
            super.addSendValues("EVENT", "getFaBookMstDataByKaiCode");

            // サプシステムと通信実施
            if (!request(TARGET_SERVLET)) {
                throw new TException(getErrorMessage());
            }

            // 戻りをbeanに変換
            list = (List)super.getResultObject();

            // Old items are removed before new ones are added, so combo indexes stay aligned with
            // the new list.
            cbo.getComboBox().removeAllItems();

            // 一覧表に表示
            for (FaBookMst bean : list) {
                // Item text is the book number and name joined by a space; for example, book 1
                // named Main shows as "1 Main".
                cbo.getComboBox().addItem(bean.getBOOK_NO() + " " + bean.getBOOK_NAME());
            }

        } catch (Exception e) {
            // Request failures and other exceptions are reported as E00009 against the combo's
            // parent.
            errorHandler(cbo.getParent(), "E00009");
        }
    }

    /**
     * @return 帳簿番号
     */
    public int getSelectedBookNo() {
        // The selected combo index is used directly as the list index.
        FaBookMst book = list.get(cbo.getComboBox().getSelectedIndex());
        return book.getBOOK_NO();

    }

}
