/*
 * Shows a titled panel of fixed size that holds one table of estimated-life rows, one row per
 * book, and hands all data work to a TFaEstimatedLifeUnitCtrl. The controller is created in a
 * field initializer with this, so it exists before the constructor builds the table. The table has
 * one column per SC constant, seven in all, and starts with an empty vector data source. Rows
 * arrive through setData or setAssetKindBook and are read back through getData as
 * TFaEstimatedLifeUnitScData. Registered CallBackListeners are only stored here and handed out
 * through getCallControl.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.account.fa.common.bizui.ctrl.TFaEstimatedLifeUnitCtrl;
import jp.co.zaltefen.trans.account.fa.entity.Fa;
import jp.co.zaltefen.trans.account.fa.entity.FaAssetKindMst;
import jp.co.zaltefen.trans.common.bizui.CallBackListener;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTable;

/**
 * 耐用年数パネル
 * 
 */
public class TFaEstimatedLifeUnit extends TPanel {

    /** 識別ID */
    private static final long serialVersionUID = -899098254920272846L;

    /** コントローラ */
    protected TFaEstimatedLifeUnitCtrl ctrl = new TFaEstimatedLifeUnitCtrl(this);

    /** コールバックリスナー格納リスト */
    protected List<CallBackListener> callCtrlList = new LinkedList<CallBackListener>();

    /** 表 */
    public TTable ss;

    /** タブのindex */
    protected int tabIndex;

    /**
     * SSカラム番号
     */
    public enum SC {
        /** 帳簿No. */
        bookNo,

        /** 帳簿 */
        bookName,

        /** 耐用年数 */
        estimatedLife,

        /** 償却率 */
        deprRate,

        /** 均等償却 */
        deprMethod,

        /** 均等償却(少数) */
        deprMethodInt,

        /** 固定資産種類(少数) */
        assetType
    }

    /**
     * コンストラクタ
     */
    public TFaEstimatedLifeUnit() {
        // Builds the layout and then the table; the controller from the field initializer is
        // already in place.
        initComponents();
    }

    /**
     * 画面項目の作成
     */
    protected void initComponents() {

        setLayout(new GridBagLayout());
        setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "耐用年数"));
        // Preferred, maximum and minimum sizes are all 600x100, which fixes the panel's size
        // inside a layout.
        setPreferredSize(new Dimension(600, 100));
        setMaximumSize(new Dimension(600, 100));
        setMinimumSize(new Dimension(600, 100));

        ss = new TTable();

        GridBagConstraints gridBagConstraints;
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        // The table fills its single grid cell in both directions and takes all extra space
        // through the 1.0 weights.
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.weightx = 1.0;
        add(ss, gridBagConstraints);
        initSpreadSheet();

    }

    /**
     * SpreadSheet初期化
     */
    protected void initSpreadSheet() {
        // Header
        String[] ssTitle = new String[] { "C04017",// 帳簿No - 0
                "C00753",// 帳簿 - 1
                "C00350",// 耐用年数 - 2
                "C01166",// 償却率数 - 3
                "C01165",// 均等償却月数 - 4
                "",// - 5
                ""// - 6
        };

        /** 列幅（Refer to SC.Values） */
        int[] columnWidths = new int[] { 5, // 0
                6, // 1
                5, // 2
                8, // 3
                18, // 4
                -1, // 5
                -1, // 6
        };

        // Seven titles and seven widths, one per SC ordinal; the last two columns, deprMethodInt
        // and assetType, have empty titles and width -1.
        ss.initSpreadSheet(ssTitle, columnWidths);

        ss.setCharWidth(-1, 2);

        // ラベルスタイル
        CellStyleModel stLabel = ss.getDefaultLabelStyle();
        stLabel.setVerticalAlignment(SwingConstants.CENTER);

        // デフォルト明細スタイル
        CellStyleModel defaultStyle = ss.getDefaultCellStyle();

        // 右寄り
        CellStyleModel rightStyle = new JCCellStyle(defaultStyle);
        // Built from the default cell style with right alignment added, so only the columns given
        // this style change.
        rightStyle.setHorizontalAlignment(SwingConstants.RIGHT);

        // 帳簿No、耐用年数、償却率
        ss.setCellStyle(-997, SC.bookNo.ordinal(), rightStyle);
        // The columns that get right alignment are ordinal 0 (bookNo), ordinal 2 (estimatedLife)
        // and ordinal 3 (deprRate); the name and method columns keep the default alignment.
        ss.setCellStyle(-997, SC.estimatedLife.ordinal(), rightStyle);
        ss.setCellStyle(-997, SC.deprRate.ordinal(), rightStyle);

        // 横スクロールバー
        ss.setHorizSBPosition(1);
        // 縦スクロールバー
        ss.setVertSBPosition(1);

        // DataSource設定
        JCVectorDataSource vds = new JCVectorDataSource();
        // Taking the column count from SC keeps it equal to the seven titles; there are zero rows
        // until the controller fills the data.
        vds.setNumColumns(SC.values().length);
        vds.setNumRows(0);
        ss.setDataSource(vds);

    }

    /**
     * 引数の条件を基に帳簿の設定
     * 
     * @param ctrl 固定資産種類マスタ
     */
    public void setAssetKindBook(FaAssetKindMst ctrl) {
        // The parameter named ctrl is an asset kind master, not a controller, so this.ctrl is
        // needed to reach the field.
        this.ctrl.setAssetKindBookList(ctrl);
    }

    /**
     * タブコントロールのタブ位置をセットする。
     * 
     * @param tabIndex int
     */
    public void setTabControlNo(int tabIndex) {
        // Only stored here, and returned unchanged by getTabControlNo.
        this.tabIndex = tabIndex;
    }

    /**
     * タブコントロールのタブ位置を取得する。
     * 
     * @return int タブコントロールのタブ位置
     */
    public int getTabControlNo() {
        return this.tabIndex;
    }

    /**
     * 画面入力情報取得
     * 
     * @return TFaEstimatedLifeUnitScData List
     */
    public List<TFaEstimatedLifeUnitScData> getData() {
        // Rows come from the controller rather than being read from ss here.
        return ctrl.getData();
    }

    /**
     * 表示DataSet
     * 
     * @param bean 固定資産情報
     */
    public void setData(Fa bean) {
        ctrl.setData(bean);
    }

    /**
     * @return controller
     */
    public TFaEstimatedLifeUnitCtrl getController() {
        return ctrl;
    }

    /**
     * @param controller セット対象 controller
     */
    public void setController(TFaEstimatedLifeUnitCtrl controller) {
        // Replacing the controller redirects every later delegating call; the table itself is not
        // rebuilt.
        this.ctrl = controller;
    }

    /**
     * 耐用年数を設定
     * 
     * @param estimatedLife 耐用年数
     */
    public void setEstimatedLife(BigDecimal estimatedLife) {
        ctrl.setEstimatedLife(estimatedLife);
    }

    /**
     * 耐用年数に入力有り判定
     * 
     * @return int 判定結果
     */
    public int isEstimatedLifeInputed() {
        // Returns an int, not a boolean; the meaning of each value comes from the controller.
        return ctrl.isEstimatedLifeInputed();
    }

    /**
     * CallBackListener追加
     * 
     * @param ct CallBackListener
     */
    public void addCallControl(CallBackListener ct) {
        // Duplicates are kept, and this class never iterates the list itself.
        callCtrlList.add(ct);
    }

    /**
     * コールバック返却
     * 
     * @return callCtrlList コールバック
     */
    public List<CallBackListener> getCallControl() {
        // Returns the list itself, so a caller that changes it changes the registered listeners.
        return callCtrlList;
    }

}
