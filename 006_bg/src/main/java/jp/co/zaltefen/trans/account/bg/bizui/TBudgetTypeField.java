/*
 * Provides a code field with a search button, where a controller sets the notice for the entered
 * code. Each path that can change the code (verifying an edit, pressing the button, or calling
 * setValue) first runs every registered callback's before(), then the controller step, then every
 * after(), in that order. The class also stores a company code, a term base date, begin and end
 * codes and two flags, which it only keeps and returns.
 */
package jp.co.zaltefen.trans.account.bg.bizui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.account.bg.bizui.ctrl.TBudgetTypeFieldCtrl;
import jp.co.zaltefen.trans.common.bizui.CallBackListener;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.message.MessageUtil;

/**
 * 予算種別フィールドです。
 */
public class TBudgetTypeField extends TButtonField {
    
    protected static final long serialVersionUID = 945316597939119806L;

    /** コントローラ */
    protected TBudgetTypeFieldCtrl ctrl;
    
    /** 会社コード */
    protected String companyCode;

    /** 期間基準日 */
    protected String termBasisDate = "";

    /** 開始予算種別 */
    private String beginCode;
    
    /** 終了予算種別 */
    private String endCode;

    /** チェックフラグです。権限がなくチェックする場合True */
    private boolean chekcMode = true;

    /** フラグです。コードが存在する場合True */
    private boolean isExist = true;
    
    /** 呼出クラスリスト */
    protected List<CallBackListener> callCtrlList = new LinkedList<CallBackListener>();

    /**
     * コンストラクタです。<BR>
     */
    public TBudgetTypeField() {
        // The controller is built before initComponents registers the verifier and the button
        // listener that call it; this constructor leaves companyCode null until setCompanyCode is
        // called.
        this.ctrl = new TBudgetTypeFieldCtrl(this);

        initComponents();
    }

    /**
     * コンストラクタです。<BR>
     * 
     * @param companyCode 会社
     */
    public TBudgetTypeField(String companyCode) {
        this.companyCode = companyCode;
        this.ctrl = new TBudgetTypeFieldCtrl(this);

        initComponents();
    }

    /**
     * 画面を構成します。
     */
    protected void initComponents() {

        // A read-only field or an unchanged value passes at once without running any callback;
        // otherwise the callbacks wrap setCustomerNotice, and its boolean result becomes the
        // verdict, so a false from the controller fails verification even though after() still
        // runs.
        setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                if (!getField().isEditable()) {
                    // 編集不可の場合は処理しない
                    return true;
                }

                // 変更あり
                if (!isValueChanged()) {
                    return true;
                }

                // 呼び出し先処理の前処理
                for (CallBackListener callCtrl : callCtrlList) {
                    callCtrl.before();
                }

                boolean sts = ctrl.setCustomerNotice();

                // 呼び出し先処理の後処理
                for (CallBackListener listener : callCtrlList) {
                    listener.after();
                }

                return sts;
            }
        });

        // Pressing the button wraps the controller's search dialog in the same before and after
        // callback passes.
        addButtonActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                // 検索ウィンドウの表示
                // 呼び出し先処理の前処理
                for (CallBackListener callCtrl : callCtrlList) {
                    callCtrl.before();
                }

                ctrl.showSearchDialog();

                // 呼び出し先処理の後処理
                for (CallBackListener listener : callCtrlList) {
                    listener.after();
                }
            }
        });

        // ボタン設定
        setButtonSize(85);
        setFieldSize(35);
        setMaxLength(3);
        setImeMode(false);
        setLangMessageID(MessageUtil.getShortWord(TClientLoginInfo.getInstance().getUserLanguage(), "C03237")); // 予算種別
    }

    /**
     * 会社コードを取得します。<BR>
     * 
     * @return 会社コード
     */
    public String getCompanyCode() {
        return this.companyCode;
    }

    /**
     * 会社コードを設定します。<BR>
     * 
     * @param companyCode 会社
     */
    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    /**
     * 期間基準日を取得します。<BR>
     * 
     * @return 期間基準日
     */
    public String getTermBasisDate() {
        return termBasisDate;
    }

    /**
     * 期間基準日を設定します。<BR>
     * 
     * @param termBasisDate 期間基準日
     */
    public void setTermBasisDate(String termBasisDate) {
        this.termBasisDate = termBasisDate;
    }

    /**
     * コモンコールバックを追加します。<BR>
     * 
     * @param callCtrl コモンコールバック
     */
    public void addCallControl(CallBackListener callCtrl) {
        // Listeners are kept in a LinkedList and called in the order they were added; adding the
        // same listener twice makes it run twice on each pass.
        callCtrlList.add(callCtrl);
    }

    /**
     * 開始予算種別コードを取得します。
     * 
     * @return 開始予算種別コード
     */
    public String getBeginCode() {
        return beginCode;
    }

    /**
     * 開始予算種別コードを設定します。
     * 
     * @param beginCode 開始予算種別コード
     */
    public void setBeginCode(String beginCode) {
        this.beginCode = beginCode;
    }

    /**
     * 終了予算種別コードを取得します。
     * 
     * @return 終了予算種別コード
     */
    public String getEndCode() {
        return endCode;
    }

    /**
     * 終了予算種別を設定します。
     * 
     * @param endCode 終了予算種別コード
     */
    public void setEndCode(String endCode) {
        this.endCode = endCode;
    }
    
    /**
     * 値を設定します。
     * 
     * @param value 値
     */
    @Override
    public void setValue(String value) {
        // The value is set first so the controller works on the new value; unlike verification,
        // the callbacks run even when the value did not change, and the result of
        // setCustomerNotice is ignored.
        super.setValue(value);

        // 呼び出し先処理の前処理
        for (CallBackListener callCtrl : callCtrlList) {
            callCtrl.before();
        }

        ctrl.setCustomerNotice();

        // 呼び出し先処理の後処理
        for (CallBackListener listener : callCtrlList) {
            listener.after();
        }
    }

    /**
     * 権限がなくチェックする場合、True
     * @return True：権限がなくチェックする
     */
    public boolean isCheckMode() {
        // Starts true; within this class only setCheckMode changes it.
        return chekcMode;
    }

    /**
     * 権限がなくチェックする場合、値を設定します
     * @param chekcMode True：権限がなくチェックする
     */
    public void setCheckMode(boolean chekcMode) {
        this.chekcMode = chekcMode;
    }

    /**
     * @return isExist
     */
    public boolean isExist() {
        // Starts true; within this class only setExist changes it.
        return isExist;
    }
    
    /**
     * @param isExist 設定する
     */
    public void setExist(boolean isExist) {
        this.isExist = isExist;
    }
}
