/*
 * A labelled combo box listing the books of one company. The controller loads the books and keeps
 * the list whose order matches the combo items, and selection by book number maps to a combo index
 * through that list.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.common.bizui.ctrl.TFaBookComboBoxCtrl;
import jp.co.zaltefen.trans.account.fa.entity.FaBookMst;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;

/**
 * 帳簿選択コンボ
 */
public class TFaBookComboBox extends TLabelComboBox {

    /** シリアルID */
    private static final long serialVersionUID = 7388620392202883629L;

    /** コントローラ */
    private TFaBookComboBoxCtrl ctrl = new TFaBookComboBoxCtrl(this);

    /** 会社コード */
    private String companyCode;

    /**
     * コンストラクタ.<br>
     * 各コンポーネントの初期化を行う.
     */
    public TFaBookComboBox() {
        // 会社コード設定
        ctrl.setKaiCode(TClientLoginInfo.getCompanyInfo().getCompanyCode());

        // The combo and label are sized first, then the controller loads the books for the
        // logged-in company into them.
        initComponents();

        ctrl.setBooks();
    }

    /**
     * コンポーネントの初期化<br>
     */
    private void initComponents() {

        // 内部コンポーネント設定
        setComboSize(100);
        setLabelSize(65);
        setLangMessageID("C00349");
    }

    /**
     * 会社コードを設定します.
     * @param companyCode 会社コード
     */
    public void setCompanyCode(String companyCode) {
        // This only stores the code. It neither changes the controller's company nor reloads the
        // books; setBooks(String) does that.
        this.companyCode = companyCode;
    }

    /**
     * 会社コードを取得します.
     * @return companyCode 会社コード
     */
    public String getCompanyCode() {
        return companyCode;
    }

    /**
     * 引数のcodeに属する帳簿を取得して、値をセットする.
     * @param code 会社コード
     */
    public void setBooks(String code) {
        // The controller's company is switched before the reload, so setBooks reads the books of
        // the new company.
        ctrl.setKaiCode(code);
        ctrl.setBooks();
    }

    /**
     * 引数の帳簿をセットする
     * @param bookNo
     */
    public void selectByBookNo(int bookNo) {

        // This relies on combo index i holding the book at list index i. For example, with book
        // numbers [1, 3], bookNo 3 selects index 1. If no number matches, the current selection is
        // left as it is.
        List<FaBookMst> list = ctrl.getList();

        for (int i = 0; i < list.size(); i++) {
            if (bookNo == list.get(i).getBOOK_NO()) {
                getComboBox().setSelectedIndex(i);
                return;
            }
        }
    }

    /**
     * コントローラから選択されている帳簿情報を取得する.<br>
     * @return 帳簿番号
     */
    public int getSelectedBookNo() {
        // The selected book number comes from the controller, not from the combo item directly.
        return ctrl.getSelectedBookNo();
    }

    /**
     * コントローラの取得
     * @return Controller
     */
    public TFaBookComboBoxCtrl getController() {
        return ctrl;
    }
}
