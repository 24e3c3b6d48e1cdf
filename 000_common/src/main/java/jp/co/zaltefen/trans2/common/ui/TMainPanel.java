/*
 * The base class for business panels. The header sits at the top, with a fixed height of 45 and
 * coordinate-based placement, and the body sits in the center with a GridBagLayout and a shared
 * gc. The constructor builds both panels, then calls the subclass hooks in order, then initPanel.
 * Because the hooks run inside the superclass constructor, subclass fields initialized at their
 * declaration are not yet set while the hooks run.
 */
package jp.co.zaltefen.trans2.common.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * trans2 の業務画面. 上にボタンを置くヘッダ(座標指定)、下に本体(GridBagLayout)を持ち、
 * 生成時に initComponents, allocateComponents, setTabIndex の順に呼ぶ.
 */
public abstract class TMainPanel extends TPanelBusiness {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** ヘッダの高さ */
	protected static final int HEADER_HEIGHT = 45;

	/** 画面の既定の幅 */
	protected static final int PANEL_WIDTH = 1000;

	/** 画面の既定の高さ */
	protected static final int PANEL_HEIGHT = 650;

	/** 会社 */
	protected Company company;

	/** ヘッダ(ボタン) */
	public TPanel pnlHeader;

	/** 本体 */
	public TPanel pnlBody;

	/** 本体の配置に使う制約 */
	protected GridBagConstraints gc;

	/**
	 * コンストラクタ
	 */
	public TMainPanel() {
		// The company stays null, so subclasses built this way must not rely on it.
		this(null);
	}

	/**
	 * コンストラクタ
	 * 
	 * @param company 会社
	 */
	public TMainPanel(Company company) {
		// The company is stored before the hooks run so they can read it.
		this.company = company;
		setLayout(new BorderLayout());
		// 本体を座標指定で並べる画面もあるので、画面の大きさは既定の大きさとする
		setPreferredSize(new Dimension(PANEL_WIDTH, PANEL_HEIGHT));
		pnlHeader = new TPanel(null);
		// The width of 0 has no effect because the top region of a BorderLayout stretches across
		// the panel, so only the height counts.
		pnlHeader.setPreferredSize(new Dimension(0, HEADER_HEIGHT));
		pnlBody = new TPanel(new GridBagLayout());
		add(pnlHeader, BorderLayout.NORTH);
		add(pnlBody, BorderLayout.CENTER);
		// The constraints are created before the hooks so allocateComponents can use them.
		gc = new GridBagConstraints();
		initComponents();
		allocateComponents();
		setTabIndex();
		initPanel();
	}

	/**
	 * 部品の生成
	 */
	public abstract void initComponents();

	/**
	 * 部品の配置
	 */
	public abstract void allocateComponents();

	/**
	 * タブ順の設定
	 */
	public abstract void setTabIndex();
}
