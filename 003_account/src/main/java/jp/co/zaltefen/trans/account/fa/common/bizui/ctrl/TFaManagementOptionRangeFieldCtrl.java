/*
 * Drives a range-condition input made of one selector combo and several pairs of From/To search
 * fields, one pair per condition kind. The constructor loads the company's fixed-asset settings
 * from the server. init registers the none, department, item and asset-kind pairs unconditionally
 * and the other pairs only when those settings enable them, adding one combo entry per pair in the
 * same order. cmbKnr_Click shows only the pair at the selected combo index, and the getters read
 * the kind and the codes back from whichever From or To field is visible. init must run before the
 * other methods that walk the field lists.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui.ctrl;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.fa.common.bizui.TFaManagementOptionRangeField;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaManagementOptionRangeField.KnrKbn;
import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.common.bizui.CallBackListener;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TTextField;

public class TFaManagementOptionRangeFieldCtrl extends TAppletClientBase {

	private TFaManagementOptionRangeField field;

	/**
	 * Company settings fetched in the constructor, or null if that request failed; init reads them
	 * to decide which optional condition kinds to offer.
	 */
	private FaControll faControll = null;

	/**
	 * Company code of the logged-in user, used as the key of the settings request.
	 */
	private String kaiCode = null;

	/** 検索フィールド */
	private List<TButtonField> searchFieldFrom;

	/**
	 * To-side counterparts of searchFieldFrom; position i in both lists matches combo entry i,
	 * because init adds each pair right after its combo item.
	 */
	private List<TButtonField> searchFieldTo;

	/**
	 * Mirrors the last setEnabled call for isEnabled.
	 */
	private boolean enabled = true;

	/**
	 * Creating the controller already issues the settings request; building the pairs is left to a
	 * separate init call.
	 */
	public TFaManagementOptionRangeFieldCtrl(TFaManagementOptionRangeField field) {
		kaiCode = super.getLoginUserCompanyCode(); // 会社コード
		faControll = getFaControll(kaiCode); // 会社設定データ取得
		this.field = field;
	}

	public void init() {
		// Fresh lists; pairs are appended below in combo order, which is what keeps list index and
		// combo index aligned.
		searchFieldFrom = new ArrayList<TButtonField>();
		searchFieldTo = new ArrayList<TButtonField>();

		// 条件区分なし
		field.cmbKnr.addItem("条件なし");
		// The none pair is made inert, with its button disabled and both text parts read-only, so
		// choosing this entry shows fields that accept no input.
		field.noneFrom.getButton().setEnabled(false);
		field.noneFrom.getField().setEditable(false);
		field.noneFrom.getNotice().setEditable(false);
		// Each From field's name holds its KnrKbn ordinal as text, and getSelectedKnrKbn parses it
		// back. Combo positions shift when optional kinds are skipped, while the stored ordinal
		// does not.
		field.noneFrom.setName(Integer.toString(KnrKbn.none.ordinal()));
		field.noneTo.getButton().setEnabled(false);
		field.noneTo.getField().setEditable(false);
		field.noneTo.getNotice().setEditable(false);
		searchFieldFrom.add(field.noneFrom);
		searchFieldTo.add(field.noneTo);

		// 管理部門
		field.cmbKnr.addItem("管理部門"); // 条件区分
		field.depFrom.setChekcMode(false); // 存在チェック無し
		field.depTo.setChekcMode(false); // 存在チェック無し
		field.depFrom.setSumDepartment(false); // 非集計部門を対象にする
		field.depTo.setSumDepartment(false); // 非集計部門を対象にする
		field.depFrom.setName(Integer.toString(KnrKbn.bmn.ordinal())); // 条件区分
		// After a department is chosen in From, its code becomes the To field's begin code, and
		// the To callback below sets From's end code in turn. Each side's lookup is thus bounded
		// by the other side's current value.
		field.depFrom.addCallControl(new CallBackListener() {

			@Override
			public void after() {
				field.depTo.setBeginCode(field.depFrom.getValue());
			}
		});
		field.depTo.addCallControl(new CallBackListener() {

			@Override
			public void after() {
				field.depFrom.setEndCode(field.depTo.getValue());
			}
		});
		searchFieldFrom.add(field.depFrom);
		searchFieldTo.add(field.depTo);

		// 科目
		field.cmbKnr.addItem(TClientLoginInfo.getCompanyInfo().getItemName());
		field.kmkFrom.setCheckMode(false); // 存在チェック無し
		field.kmkTo.setCheckMode(false); // 存在チェック無し
		field.kmkFrom.getInputParameter().setSummaryDivision("0"); // 非集計のみ
		field.kmkTo.getInputParameter().setSummaryDivision("0"); // 非集計のみ
		field.kmkFrom.setName(Integer.toString(KnrKbn.kmk.ordinal())); // 条件区分
		field.kmkFrom.addCallControl(new CallBackListener() {

			@Override
			public void after() {
				field.kmkTo.getInputParameter().setBeginCode(field.kmkFrom.getValue());
			}

		});
		field.kmkTo.addCallControl(new CallBackListener() {

			@Override
			public void after() {
				field.kmkFrom.getInputParameter().setEndCode(field.kmkTo.getValue());
			}

		});
		searchFieldFrom.add(field.kmkFrom);
		searchFieldTo.add(field.kmkTo);

		// 資産種類
		field.cmbKnr.addItem("資産種類"); // 条件区分
		// Input verification is turned off for the asset-kind lookups, as existence checks were
		// for departments and items.
		field.assetKindFrom.getController().setInputVerify(false);
		field.assetKindTo.getController().setInputVerify(false);
		field.assetKindFrom.setName(Integer.toString(KnrKbn.assetKind.ordinal())); // 条件区分
		field.assetKindFrom.addCallControl(new CallBackListener() {

			@Override
			public void after() {
				// From asset kind onward, the bound is passed through the controller's search
				// condition rather than through a setter on the field itself.
				field.assetKindTo.getController().getCondition().setCodeFrom(field.assetKindFrom.getValue());
			}

		});
		field.assetKindTo.addCallControl(new CallBackListener() {

			@Override
			public void after() {
				field.assetKindFrom.getController().getCondition().setCodeTo(field.assetKindTo.getValue());
			}

		});
		searchFieldFrom.add(field.assetKindFrom);
		searchFieldTo.add(field.assetKindTo);

		// 構造用途
		if (faControll.isConsUse()) {
			field.cmbKnr.addItem("構造用途"); // 条件区分
			field.consFrom.getController().setInputVerify(false);
			field.consTo.getController().setInputVerify(false);
			field.consFrom.setName(Integer.toString(KnrKbn.cons.ordinal())); // 条件区分
			field.consFrom.addCallControl(new CallBackListener() {

				@Override
				public void after() {
					field.consTo.getController().getCondition().setCodeFrom(field.consFrom.getValue());
				}

			});
			field.consTo.addCallControl(new CallBackListener() {

				@Override
				public void after() {
					field.consFrom.getController().getCondition().setCodeTo(field.consTo.getValue());
				}

			});
			searchFieldFrom.add(field.consFrom);
			searchFieldTo.add(field.consTo);
		}

		// 細目
		if (faControll.isDetUse()) {
			field.cmbKnr.addItem("細目"); // 条件区分
			field.detFrom.getController().setInputVerify(false);
			field.detTo.getController().setInputVerify(false);
			field.detFrom.setName(Integer.toString(KnrKbn.det.ordinal())); // 条件区分
			field.detFrom.addCallControl(new CallBackListener() {

				@Override
				public void after() {
					field.detTo.getController().getCondition().setCodeFrom(field.detFrom.getValue());
				}

			});
			field.detTo.addCallControl(new CallBackListener() {

				@Override
				public void after() {
					field.detFrom.getController().getCondition().setCodeTo(field.detTo.getValue());
				}

			});
			searchFieldFrom.add(field.detFrom);
			searchFieldTo.add(field.detTo);
		}

		// 資産グループ
		if (faControll.isAssetGroupUse()) {
			field.cmbKnr.addItem("資産グループ"); // 条件区分
			field.assetGroupFrom.getController().setInputVerify(false);
			field.assetGroupTo.getController().setInputVerify(false);
			field.assetGroupFrom.setName(Integer.toString(KnrKbn.assetGroup.ordinal())); // 条件区分
			field.assetGroupFrom.addCallControl(new CallBackListener() {

				@Override
				public void after() {
					field.assetGroupTo.getController().getCondition().setCodeFrom(field.assetGroupFrom.getValue());
				}

			});
			field.assetGroupTo.addCallControl(new CallBackListener() {

				@Override
				public void after() {
					field.assetGroupFrom.getController().getCondition().setCodeTo(field.assetGroupTo.getValue());
				}

			});
			searchFieldFrom.add(field.assetGroupFrom);
			searchFieldTo.add(field.assetGroupTo);
		}

		// 管理区分１
		if (faControll.isKnrKbn1Use()) {
			// Management-division labels are taken from the company settings.
			field.cmbKnr.addItem(faControll.getKNR_NAME_1());
			field.knr1From.getController().setInputVerify(false);
			field.knr1To.getController().setInputVerify(false);
			field.knr1From.setName(Integer.toString(KnrKbn.knr1.ordinal())); // 条件区分
			field.knr1From.addCallControl(new CallBackListener() {

				@Override
				public void after() {
					field.knr1To.getController().getCondition().setCodeFrom(field.knr1From.getValue());
				}

			});
			field.knr1To.addCallControl(new CallBackListener() {

				@Override
				public void after() {
					field.knr1From.getController().getCondition().setCodeTo(field.knr1To.getValue());
				}

			});
			searchFieldFrom.add(field.knr1From);
			searchFieldTo.add(field.knr1To);
		}

		// 管理区分２
		if (faControll.isKnrKbn2Use()) {
			field.cmbKnr.addItem(faControll.getKNR_NAME_2());
			field.knr2From.getController().setInputVerify(false);
			field.knr2To.getController().setInputVerify(false);
			field.knr2From.setName(Integer.toString(KnrKbn.knr2.ordinal())); // 条件区分
			field.knr2From.addCallControl(new CallBackListener() {

				@Override
				public void after() {
					field.knr2To.getController().getCondition().setCodeFrom(field.knr2From.getValue());
				}

			});
			field.knr2To.addCallControl(new CallBackListener() {

				@Override
				public void after() {
					field.knr2From.getController().getCondition().setCodeTo(field.knr2To.getValue());
				}

			});
			searchFieldFrom.add(field.knr2From);
			searchFieldTo.add(field.knr2To);
		}

		// 管理区分３
		if (faControll.isKnrKbn3Use()) {
			field.cmbKnr.addItem(faControll.getKNR_NAME_3());
			field.knr3From.getController().setInputVerify(false);
			field.knr3To.getController().setInputVerify(false);
			field.knr3From.setName(Integer.toString(KnrKbn.knr3.ordinal())); // 条件区分
			field.knr3From.addCallControl(new CallBackListener() {

				@Override
				public void after() {
					field.knr3To.getController().getCondition().setCodeFrom(field.knr3From.getValue());
				}

			});
			field.knr3To.addCallControl(new CallBackListener() {

				@Override
				public void after() {
					field.knr3From.getController().getCondition().setCodeTo(field.knr3To.getValue());
				}

			});
			searchFieldFrom.add(field.knr3From);
			searchFieldTo.add(field.knr3To);
		}

		// Index 0 is always the none pair, since it is added before any other.
		field.cmbKnr.setSelectedIndex(0); // 先頭の条件区分を選択
		// Lays the container out again after its components have changed.
		field.invalidate();
		field.validate();
	}

	/**
	 * コンボボックス選択時
	 */
	public void cmbKnr_Click() {

		// Guards calls made before init has created the lists.
		if (searchFieldFrom == null || searchFieldFrom.isEmpty()) {
			// 対象検索フィールド無しは処理抜け
			return;
		}

		// Every pair is hidden and cleared, so switching kinds discards codes entered under the
		// previous kind.
		for (TButtonField f : searchFieldFrom) {
			f.setVisible(false);
			f.setValue("");
		}
		for (TButtonField f : searchFieldTo) {
			f.setVisible(false);
			f.setValue("");
		}

		// 対象のみ画面表示
		searchFieldFrom.get(field.cmbKnr.getSelectedIndex()).setVisible(true);
		searchFieldTo.get(field.cmbKnr.getSelectedIndex()).setVisible(true);
		field.invalidate();
		field.validate();

	}

	/**
	 * 会社設定を取得
	 * 
	 * @param kaiCode
	 * @return 会社設定
	 */
	public FaControll getFaControll(String kaiCode) {
		// Sends an event name and the company code to the settings servlet and casts the returned
		// object. A failed request becomes a TException that the same catch handles. Any failure,
		// including a wrong result type, reports E00009 and yields null.
		try {
			super.addSendValues("EVENT", "getFaControllMasterDataByKaiCode");
			super.addSendValues("KAI_CODE", kaiCode);
			if (!request("MF0010FaControllMasterServlet")) {
				throw new TException(getErrorMessage());
			}

			return (FaControll) super.getResultObject();

		} catch (Exception e) {
			errorHandler(field, "E00009");
			return null;
		}
	}

	/**
	 * コンポーネントにTABインデックスを与える
	 * 
	 * @param no TABインデックス
	 */
	public void setTabControlNo(int no) {
		// The combo and every From and To field, hidden ones included, receive the same tab
		// number.
		field.cmbKnr.setTabControlNo(no);

		for (TButtonField f : searchFieldFrom) {
			f.setTabControlNo(no);
		}
		for (TButtonField f : searchFieldTo) {
			f.setTabControlNo(no);
		}
	}

	/**
	 * @return enabled
	 */
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * @param enabled 設定する
	 */
	public void setEnabled(boolean enabled) {
		// Applies the flag to the combo and to every registered pair, visible or hidden, the none
		// pair included.
		this.enabled = enabled;

		field.cmbKnr.setEditable(enabled);

		for (TButtonField f : searchFieldFrom) {
			f.getButton().setEnabled(enabled);
			f.getField().setEditable(enabled);
			f.getNotice().setEditable(enabled);
		}
		for (TButtonField f : searchFieldTo) {
			f.getButton().setEnabled(enabled);
			f.getField().setEditable(enabled);
			f.getNotice().setEditable(enabled);
		}
	}

	/**
	 * 選択されている条件区分を返す
	 * 
	 * @return 条件区分
	 */
	public KnrKbn getSelectedKnrKbn() {
		// Takes the first visible From field and maps the ordinal stored in its name back to a
		// KnrKbn. It returns null when no From field is visible or the ordinal matches none of the
		// listed kinds.
		for (TButtonField btn : searchFieldFrom) {
			if (!btn.isVisible()) {
				continue;
			}

			int knrKbn = Integer.parseInt(btn.getName());
			if (knrKbn == KnrKbn.none.ordinal()) {
				return KnrKbn.none;
			}
			if (knrKbn == KnrKbn.bmn.ordinal()) {
				return KnrKbn.bmn;
			}
			if (knrKbn == KnrKbn.kmk.ordinal()) {
				return KnrKbn.kmk;
			}
			if (knrKbn == KnrKbn.assetKind.ordinal()) {
				return KnrKbn.assetKind;
			}
			if (knrKbn == KnrKbn.cons.ordinal()) {
				return KnrKbn.cons;
			}
			if (knrKbn == KnrKbn.det.ordinal()) {
				return KnrKbn.det;
			}
			if (knrKbn == KnrKbn.assetGroup.ordinal()) {
				return KnrKbn.assetGroup;
			}
			if (knrKbn == KnrKbn.knr1.ordinal()) {
				return KnrKbn.knr1;
			}
			if (knrKbn == KnrKbn.knr2.ordinal()) {
				return KnrKbn.knr2;
			}
			if (knrKbn == KnrKbn.knr3.ordinal()) {
				return KnrKbn.knr3;
			}
		}

		return null;
	}

	/**
	 * 開始コードを返す
	 * 
	 * @return 開始コード
	 */
	public String getBeginValue() {
		// Returns the code of the visible From field, or null when none is visible.
		for (TButtonField btn : searchFieldFrom) {
			if (btn.isVisible()) {
				return btn.getValue();
			}
		}

		return null;
	}

	/**
	 * 終了コードを返す
	 * 
	 * @return 終了コード
	 */
	public String getEndValue() {
		for (TButtonField btn : searchFieldTo) {
			if (btn.isVisible()) {
				return btn.getValue();
			}
		}

		return null;
	}

	/**
	 * 開始コード入力フィールドを返す
	 * 
	 * @return 開始コード入力フィールド
	 */
	public TTextField getBeginField() {
		// Same search as getBeginValue, but returns the visible field's text component instead of
		// its value.
		for (TButtonField btn : searchFieldFrom) {
			if (btn.isVisible()) {
				return btn.getField();
			}
		}

		return null;
	}

	/**
	 * 終了コード入力フィールドを返す
	 * 
	 * @return 終了コード入力フィールド
	 */
	public TTextField getEndField() {
		for (TButtonField btn : searchFieldTo) {
			if (btn.isVisible()) {
				return btn.getField();
			}
		}

		return null;
	}

	/**
	 * @return faControll
	 */
	public FaControll getFaControll() {
		return faControll;
	}

	/**
	 * @param faControll faControllを設定します
	 */
	public void setFaControll(FaControll faControll) {
		// Replaces only the settings object; pairs already registered by init stay as they are, so
		// the change takes effect on a later init.
		this.faControll = faControll;
	}
}
