/*
 * Builds the shared screen for master lists that are searched by a code range. The screen has
 * three parts stacked in a GridBag: a strip of six action buttons, a box holding a begin code and
 * an end code, and an eight-column table. Every button listener goes through a private handler
 * that checks the button is enabled, takes focus, shows the wait cursor and calls an abstract
 * action. Subclasses therefore supply only the actions, the name lookup run by lostFocus, the code
 * search dialog, and the button states after a row is chosen. Controllers fill the table through
 * setDataList, which refills the shared data source ds.
 */
package jp.co.zaltefen.trans.agency.hb.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCSelectAdapter;
import com.klg.jclass.table.JCSelectEvent;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;

/**
 * コードの範囲で検索するマスタ一覧画面(HB0120, HB0130)の共通部分: 画面ごとにコードの見出し・一覧の列とボタンの処理を決める
 */
public abstract class HbCodeRangeListPanel extends TPanelBusiness {

    private static final long serialVersionUID = 1L;

    /** コードの見出し(ワードID) */
    private final String codeWordId;

    /** コントローラが名称を引くときのコードの名前 */
    private final String codeName;

    /** 一覧のデータソース */
    JCVectorDataSource ds;

    /**
     * コンストラクター
     * 
     * @param codeWordId コードの見出し(ワードID)
     * @param codeName コントローラが名称を引くときのコードの名前
     * @param clabel 一覧の列の見出し(ワードID)
     * @param columnWords 一覧の列の見出しの語
     */
    HbCodeRangeListPanel(String codeWordId, String codeName, String[] clabel, String[] columnWords) {
        // Both fields must be assigned before initComponents runs, because it hands codeWordId to
        // the two code fields while building them. The verifiers it installs pass codeName to
        // lostFocus whenever a code changes.
        this.codeWordId = codeWordId;
        this.codeName = codeName;
        // The base class initPanel is called only after initComponents has created and added every
        // component, so it sees the finished component tree.
        initComponents(clabel, columnWords);
        super.initPanel();
    }

    /**
     * 一覧のデータをセットします。
     * 
     * @param cells 行データ
     */
    void setDataList(Vector cells) {
        // The row count is taken from cells.size(), so each element of cells counts as one row.
        // For example, a vector of three elements gives a table of three rows.
        ds.setCells(cells);
        ds.setNumRows(cells.size());
        // The data source is attached to the table again after its cells and row count change. Row
        // 0 is then selected and cell (0, 0) made current, so every new result starts at the top
        // of the list.
        ssJournal.setDataSource(ds);
        ssJournal.setRowSelection(0, 0);
        ssJournal.setCurrentCell(0, 0);
    }

    /**
     * 画面部品の初期化
     */
    private void initComponents(String[] clabel, String[] columnWords) {
        pnlButton = new TPanel();
        btnNew = new TButton();
        btnSearch = new TButton();
        btnEdit = new TButton();
        btnCopy = new TButton();
        btnDelete = new TButton();
        btnListOutput = new TButton();
        ctrlBeginCode = new TButtonField();
        ctrlEndCode = new TButtonField();
        lblBegin = new TLabel();
        lblEnd = new TLabel();
        pnlRangeSpecification = new TPanel();
        pnlJournal = new TPanel();
        ssJournal = new TTable();

        // The outer grid has three rows: the buttons at gridy 0, the range box at gridy 1 and the
        // table at gridy 2. Only the table has weights, so it alone takes any extra space when the
        // panel grows.
        setLayout(new GridBagLayout());

        pnlButton.setLayout(new GridBagLayout());
        // The maximum, minimum and preferred sizes are all 800 by 40, so the layout manager keeps
        // the button strip at that fixed size.
        pnlButton.setMaximumSize(new Dimension(800, 40));
        pnlButton.setMinimumSize(new Dimension(800, 40));
        pnlButton.setPreferredSize(new Dimension(800, 40));
        GridBagConstraints gridBagConstraints;

        // 新規ボタン
        btnNew.setLangMessageID("C00303");
        btnNew.setMaximumSize(new Dimension(110, 25));
        btnNew.setMinimumSize(new Dimension(110, 25));
        btnNew.setPreferredSize(new Dimension(110, 25));
        // Tab numbers run 1 and 2 for the begin and end code fields and 3 for the table. The
        // buttons take 4 to 9 from New through List output. Function keys F1 to F6 follow the same
        // left-to-right order of the buttons.
        btnNew.setTabControlNo(4);
        btnNew.setShortcutKey(KeyEvent.VK_F1);
        btnNew.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnNewActionPerformed();
            }
        });
        // Each button gets fresh constraints with no gridx set, so the buttons are placed left to
        // right in one row, each with 10 pixels on its right. The last button, list output, uses a
        // right inset of 0 instead.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        pnlButton.add(btnNew, gridBagConstraints);

        // 検索ボタン
        btnSearch.setLangMessageID("C00155");
        btnSearch.setMaximumSize(new Dimension(110, 25));
        btnSearch.setMinimumSize(new Dimension(110, 25));
        btnSearch.setPreferredSize(new Dimension(110, 25));
        btnSearch.setTabControlNo(5);
        btnSearch.setShortcutKey(KeyEvent.VK_F2);
        btnSearch.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnSearchActionPerformed();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        pnlButton.add(btnSearch, gridBagConstraints);

        // 変更ボタン
        btnEdit.setLangMessageID("C00481");
        btnEdit.setMaximumSize(new Dimension(110, 25));
        btnEdit.setMinimumSize(new Dimension(110, 25));
        btnEdit.setPreferredSize(new Dimension(110, 25));
        btnEdit.setTabControlNo(6);
        btnEdit.setShortcutKey(KeyEvent.VK_F3);
        btnEdit.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnEditActionPerformed();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        pnlButton.add(btnEdit, gridBagConstraints);

        // 複写ボタン
        btnCopy.setLangMessageID("C00459");
        btnCopy.setMaximumSize(new Dimension(110, 25));
        btnCopy.setMinimumSize(new Dimension(110, 25));
        btnCopy.setPreferredSize(new Dimension(110, 25));
        btnCopy.setTabControlNo(7);
        btnCopy.setShortcutKey(KeyEvent.VK_F4);
        btnCopy.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnCopyActionPerformed();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        pnlButton.add(btnCopy, gridBagConstraints);

        // 削除ボタン
        btnDelete.setLangMessageID("C01544");
        btnDelete.setMaximumSize(new Dimension(110, 25));
        btnDelete.setMinimumSize(new Dimension(110, 25));
        btnDelete.setPreferredSize(new Dimension(110, 25));
        btnDelete.setTabControlNo(8);
        btnDelete.setShortcutKey(KeyEvent.VK_F5);
        btnDelete.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnDeleteActionPerformed();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        pnlButton.add(btnDelete, gridBagConstraints);

        // リスト出力ボタン
        btnListOutput.setLangMessageID("C03084");
        // List output is 120 pixels wide, against 110 for the other five buttons.
        btnListOutput.setMaximumSize(new Dimension(120, 25));
        btnListOutput.setMinimumSize(new Dimension(120, 25));
        btnListOutput.setPreferredSize(new Dimension(120, 25));
        btnListOutput.setTabControlNo(9);
        btnListOutput.setShortcutKey(KeyEvent.VK_F6);
        btnListOutput.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnListOutputActionPerformed();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 0);
        pnlButton.add(btnListOutput, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        // The strip is anchored WEST with a left inset of 5, so the fixed 800-pixel strip stays
        // against the left edge of the panel.
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlButton, gridBagConstraints);

        // 範囲指定
        pnlRangeSpecification.setLayout(new GridBagLayout());
        pnlRangeSpecification.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        pnlRangeSpecification.setLangMessageID("C00433");
        pnlRangeSpecification.setMaximumSize(new Dimension(470, 80));
        pnlRangeSpecification.setMinimumSize(new Dimension(470, 80));
        pnlRangeSpecification.setPreferredSize(new Dimension(470, 80));

        // The begin and end labels sit in column 0, rows 0 and 1, and the two code fields sit in
        // column 1 of the same rows, so each label lines up with its field.
        lblBegin.setLangMessageID("C01497");
        lblBegin.setMaximumSize(new Dimension(55, 20));
        lblBegin.setMinimumSize(new Dimension(55, 20));
        lblBegin.setPreferredSize(new Dimension(55, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 5, 0);
        pnlRangeSpecification.add(lblBegin, gridBagConstraints);

        lblEnd.setLangMessageID("C01503");
        lblEnd.setMaximumSize(new Dimension(55, 20));
        lblEnd.setMinimumSize(new Dimension(55, 20));
        lblEnd.setPreferredSize(new Dimension(55, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 5, 0);
        pnlRangeSpecification.add(lblEnd, gridBagConstraints);

        // The begin field and the end field use the same settings except for tab number and grid
        // row. Both take the codeWordId given to the constructor, allow at most 10 characters,
        // turn the IME off, and use widths of 85, 120 and 170 for the button, the field and the
        // notice part.
        ctrlBeginCode.setButtonSize(85);
        ctrlBeginCode.setFieldSize(120);
        ctrlBeginCode.setImeMode(false);
        ctrlBeginCode.setLangMessageID(codeWordId);
        ctrlBeginCode.setMaxLength(10);
        ctrlBeginCode.setNoticeSize(170);
        ctrlBeginCode.setTabControlNo(1);
        // 変更されたコードだけ名称を引き直す
        ctrlBeginCode.setInputVerifier(new TInputVerifier() {

            // When the value is unchanged, the verifier returns true with no lookup, so a field
            // that was only tabbed through never triggers one. Otherwise the wait cursor is shown
            // around lostFocus, and its result decides whether focus may leave the field.
            public boolean verifyCommit(JComponent comp) {
                if (!ctrlBeginCode.isValueChanged()) {
                    return true;
                }
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean sts = lostFocus(ctrlBeginCode, codeName);
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });
        // The search button beside each field passes the field and a fixed tag: BeginCode here and
        // EndCode on the end field. This lets a single searchDialog implementation tell the two
        // fields apart.
        ctrlBeginCode.getButton().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                searchDialog(ctrlBeginCode, "BeginCode");
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlRangeSpecification.add(ctrlBeginCode, gridBagConstraints);

        ctrlEndCode.setButtonSize(85);
        ctrlEndCode.setFieldSize(120);
        ctrlEndCode.setImeMode(false);
        ctrlEndCode.setLangMessageID(codeWordId);
        ctrlEndCode.setMaxLength(10);
        ctrlEndCode.setNoticeSize(170);
        ctrlEndCode.setTabControlNo(2);
        // 変更されたコードだけ名称を引き直す
        ctrlEndCode.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                if (!ctrlEndCode.isValueChanged()) {
                    return true;
                }
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                boolean sts = lostFocus(ctrlEndCode, codeName);
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return sts;
            }
        });
        ctrlEndCode.getButton().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                searchDialog(ctrlEndCode, "EndCode");
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        pnlRangeSpecification.add(ctrlEndCode, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 18, 0, 0);
        // The range box goes in row 1 of the outer grid. Its left inset is 18, against 5 for the
        // buttons and the table.
        add(pnlRangeSpecification, gridBagConstraints);

        // 一覧
        pnlJournal.setLayout(new BoxLayout(pnlJournal, BoxLayout.X_AXIS));
        pnlJournal.setMaximumSize(new Dimension(800, 409));
        pnlJournal.setMinimumSize(new Dimension(800, 409));
        pnlJournal.setPreferredSize(new Dimension(800, 409));
        ssJournal.setTabControlNo(3);
        pnlJournal.add(ssJournal);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(5, 5, 10, 0);
        // fill BOTH with weights of 1 lets the table panel grow with the panel, while its
        // preferred size of 800 by 409 sets the starting size.
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1;
        gridBagConstraints.weighty = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlJournal, gridBagConstraints);

        // clabel supplies the table's column title message IDs. The row labels show row numbers,
        // and only one row can be selected at a time.
        ssJournal.setColumnTitleMessageID(clabel);
        ssJournal.setRowLabelDisplay(true);
        ssJournal.setColumnLabelDisplay(true);
        ssJournal.setRowLabelNumber(true);
        ssJournal.setSelectMaltiLine(false);
        ssJournal.setAllowResizeBy(2);

        // 列見出しは太字・中央揃え
        CellStyleModel labelStyle = ssJournal.getDefaultLabelStyle();
        // A new Font is built from the default label font's own name and size, with only the style
        // changed to bold, so the column titles keep the face and size the table already uses.
        labelStyle.setFont(new Font(labelStyle.getFont().getFontName(), Font.BOLD, labelStyle.getFont().getSize()));
        labelStyle.setHorizontalAlignment(SwingConstants.CENTER);

        // Widths are set in characters for columns 0 to 7, the same eight columns the data source
        // declares below. Column 1 is the widest at 25.
        ssJournal.setCharWidth(0, 10);
        ssJournal.setCharWidth(1, 25);
        ssJournal.setCharWidth(2, 15);
        ssJournal.setCharWidth(3, 15);
        ssJournal.setCharWidth(4, 10);
        ssJournal.setCharWidth(5, 15);
        ssJournal.setCharWidth(6, 10);
        ssJournal.setCharWidth(7, 10);

        // The data source starts with eight columns and zero rows. setDataList later replaces its
        // cells and resets its row count.
        ds = new JCVectorDataSource();
        ds.setNumColumns(8);
        ds.setNumRows(0);
        // columnWords becomes the data source's column labels, while clabel above gave the table
        // its title message IDs. Both are given for the same eight columns.
        ds.setColumnLabels(columnWords);
        ssJournal.setDataSource(ds);

        ssJournal.addSpreadSheetSelectChange(btnEdit);
        // 行選択時にボタンの状態を設定し直す
        ssJournal.addSelectListener(new JCSelectAdapter() {
            public void select(JCSelectEvent evt) {
                // The current cell moves to column 0 of the first selected row before
                // setBtnDefault runs, so the subclass sets the button states with the newly chosen
                // row already current.
                ssJournal.setCurrentCell(evt.getStartRow(), 0);
                setBtnDefault();
            }
        });
    }

    private void btnNewActionPerformed() {
        // Each handler returns at once when its button is disabled, so the abstract action never
        // runs for a disabled button, whichever way the listener was reached.
        if (!btnNew.isEnabled()) {
            return;
        }
        // Focus moves to the button first, so a code field being edited loses focus before the
        // action starts.
        btnNew.grabFocus();
        // The wait cursor is shown only for the duration of the abstract call and is set back to
        // the default afterwards.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        doNew();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    private void btnSearchActionPerformed() {
        if (!btnSearch.isEnabled()) {
            return;
        }
        btnSearch.grabFocus();
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        doSearch();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    private void btnEditActionPerformed() {
        if (!btnEdit.isEnabled()) {
            return;
        }
        btnEdit.grabFocus();
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        doEdit();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    private void btnCopyActionPerformed() {
        if (!btnCopy.isEnabled()) {
            return;
        }
        btnCopy.grabFocus();
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        doCopy();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    private void btnDeleteActionPerformed() {
        if (!btnDelete.isEnabled()) {
            return;
        }
        btnDelete.grabFocus();
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        doDelete();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    private void btnListOutputActionPerformed() {
        if (!btnListOutput.isEnabled()) {
            return;
        }
        btnListOutput.grabFocus();
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        doListOutput();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /** 新規 */
    abstract void doNew();

    /** 検索 */
    abstract void doSearch();

    /** 変更 */
    abstract void doEdit();

    /** 複写 */
    abstract void doCopy();

    /** 削除 */
    abstract void doDelete();

    /** リスト出力 */
    abstract void doListOutput();

    /**
     * @param bfield 変わったコードの欄
     * @param bfieldName コードの名前
     * @return フォーカスを離してよいか
     */
    abstract boolean lostFocus(TButtonField bfield, String bfieldName);

    /**
     * @param bfield 検索ボタンを押されたコードの欄
     * @param buttonName BeginCode / EndCode
     */
    abstract void searchDialog(TButtonField bfield, String buttonName);

    /** 行を選んだときのボタンの状態 */
    abstract void setBtnDefault();

    /**
     * The components are package-private, so the screen subclasses and the tests in this package
     * read and set them directly. initComponents creates every one of the fourteen.
     */
    TButton btnCopy;
    TButton btnDelete;
    TButton btnEdit;
    TButton btnListOutput;
    TButton btnNew;
    TButton btnSearch;
    TButtonField ctrlBeginCode;
    TButtonField ctrlEndCode;
    TLabel lblBegin;
    TLabel lblEnd;
    TPanel pnlRangeSpecification;
    TPanel pnlButton;
    TPanel pnlJournal;
    TTable ssJournal;
}
