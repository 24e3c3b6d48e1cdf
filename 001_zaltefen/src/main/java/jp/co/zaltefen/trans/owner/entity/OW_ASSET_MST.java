package jp.co.zaltefen.trans.owner.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 固定資産マスター
 */
public class OW_ASSET_MST implements TInterfaceHasToObjectArray {

	/** テーブル名 */
	public static final String TABLE = "OW_ASSET_MST";

	/** 会社コード */
	private String kaiCode;

	/** 固定資産ＩＤ */
	private String assetId;

	/** 固有資産ＩＤ */
	private String trueAsset;

	/** 資産区分 */
	private String assetKbn;

	/** 資産番号 */
	private String assetNo;

	/** CAP番号 */
	private String capNo;

	/** ﾚ互換性項目 */
	private String recType = "0";

	/** 資産種類 */
	private String assetKind;

	/** 船コード */
	private String vesselCode;

	/** 資産名称 */
	private String assetName;

	/** 取得日 */
	private String acqDate;

	/** 取得年度 */
	private int acqYear;

	/** 取得期 */
	private int acqPeriod;

	/** 償却開始日 */
	private String deprBeginDate;

	/** 償却開始年度 */
	private int deprBeginYear;

	/** 償却開始期 */
	private int deprBeginPeriod;

	/** 法定耐用年数 */
	private int estimatedLife;

	/** 残耐用年数 */
	private int remainingLife;

	/** 償却完了日 */
	private String fullyDeprDate;

	/** 売却コード */
	private String dispCode;

	/** 売却償却コード */
	private String dispDeprCode;

	/** 概要 */
	private String outline;

	/** 償却停止フラグ */
	private int deprStopFlg;

	/** 償却シミュレーション区分 */
	private String simulationKbn;

	/** 社歴区分(無形固定資産) */
	private String shrKbn;

	/** 登録日付 */
	private Date inpDate;

	/** 変更日付 */
	private Date updDate;

	/** プログラムＩＤ */
	private String prgId;

	/** ユーザーＩＤ */
	private String usrId;

	/* (非 Javadoc)
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
	 */
	public List<Object> toObjectArray() {
		// Builds the row values in field declaration order, 29 entries from kaiCode to usrId.
		// Moving or inserting a line shifts every later index.
		List<Object> list = new ArrayList<Object>();

		list.add(this.kaiCode);
		list.add(this.assetId);
		list.add(this.trueAsset);
		list.add(this.assetKbn);
		list.add(this.assetNo);
		list.add(this.capNo);
		// recType starts as "0", so a freshly built object gives "0" here unless setREC_TYPE
		// changed it.
		list.add(this.recType);
		list.add(this.assetKind);
		list.add(this.vesselCode);
		list.add(this.assetName);
		list.add(this.acqDate);
		// The int fields (acqYear, acqPeriod, deprBeginYear, deprBeginPeriod, estimatedLife,
		// remainingLife, deprStopFlg) are boxed to Integer. They appear as 0 rather than null when
		// never set, while unset String and Date fields stay null.
		list.add(this.acqYear);
		list.add(this.acqPeriod);
		list.add(this.deprBeginDate);
		list.add(this.deprBeginYear);
		list.add(this.deprBeginPeriod);
		list.add(this.estimatedLife);
		list.add(this.remainingLife);
		list.add(this.fullyDeprDate);
		list.add(this.dispCode);
		list.add(this.dispDeprCode);
		list.add(this.outline);
		list.add(this.deprStopFlg);
		list.add(this.simulationKbn);
		list.add(this.shrKbn);
		list.add(this.inpDate);
		list.add(this.updDate);
		list.add(this.prgId);
		list.add(this.usrId);

		return list;
	}

	/* (非 Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {

		// Slash-joined dump in the same field order as toObjectArray. Null fields print as the
		// text "null", and Dates use Date.toString, which depends on the default time zone. A
		// slash inside a value such as assetName makes the parts ambiguous.
		StringBuffer buff = new StringBuffer("");
		buff.append("").append(this.kaiCode);
		buff.append("/").append(this.assetId);
		buff.append("/").append(this.trueAsset);
		buff.append("/").append(this.assetKbn);
		buff.append("/").append(this.assetNo);
		buff.append("/").append(this.capNo);
		buff.append("/").append(this.recType);
		buff.append("/").append(this.assetKind);
		buff.append("/").append(this.vesselCode);
		buff.append("/").append(this.assetName);
		buff.append("/").append(this.acqDate);
		buff.append("/").append(this.acqYear);
		buff.append("/").append(this.acqPeriod);
		buff.append("/").append(this.deprBeginDate);
		buff.append("/").append(this.deprBeginYear);
		buff.append("/").append(this.deprBeginPeriod);
		buff.append("/").append(this.estimatedLife);
		buff.append("/").append(this.remainingLife);
		buff.append("/").append(this.fullyDeprDate);
		buff.append("/").append(this.dispCode);
		buff.append("/").append(this.dispDeprCode);
		buff.append("/").append(this.outline);
		buff.append("/").append(this.deprStopFlg);
		buff.append("/").append(this.simulationKbn);
		buff.append("/").append(this.shrKbn);
		buff.append("/").append(this.inpDate);
		buff.append("/").append(this.updDate);
		buff.append("/").append(this.prgId);
		buff.append("/").append(this.usrId);
		buff.append("");

		return buff.toString();
	}

	/**
	 * @return acq_date を戻します。
	 */
	public String getACQ_DATE() {
		return this.acqDate;
	}

	/**
	 * @param acq_date 設定する acq_date。
	 */
	public void setACQ_DATE(String acq_date) {
		// acqDate, deprBeginDate and fullyDeprDate are plain Strings. Their format is not checked
		// here, so any text, an empty string or null is kept as given.
		this.acqDate = acq_date;
	}

	/**
	 * @return acq_period を戻します。
	 */
	public int getACQ_PERIOD() {
		return this.acqPeriod;
	}

	/**
	 * @param acq_period 設定する acq_period。
	 */
	public void setACQ_PERIOD(int acq_period) {
		this.acqPeriod = acq_period;
	}

	/**
	 * @return syutokunen を戻します。
	 */
	public int getACQ_YEAR() {
		return this.acqYear;
	}

	/**
	 * @param syutokunen 設定する syutokunen。
	 */
	public void setACQ_YEAR(int syutokunen) {
		// Stores the value unchecked. No setter in this class validates range, format or null, so
		// 0 and negative years are accepted.
		this.acqYear = syutokunen;
	}

	/**
	 * @return asset_id を戻します。
	 */
	public String getASSET_ID() {
		return this.assetId;
	}

	/**
	 * @param asset_id 設定する asset_id。
	 */
	public void setASSET_ID(String asset_id) {
		this.assetId = asset_id;
	}

	/**
	 * @return asset_kbn を戻します。
	 */
	public String getASSET_KBN() {
		return this.assetKbn;
	}

	/**
	 * @param asset_kbn 設定する asset_kbn。
	 */
	public void setASSET_KBN(String asset_kbn) {
		this.assetKbn = asset_kbn;
	}

	/**
	 * @return shisannsyurui を戻します。
	 */
	public String getASSET_KIND() {
		return this.assetKind;
	}

	/**
	 * @param shisannsyurui 設定する shisannsyurui。
	 */
	public void setASSET_KIND(String shisannsyurui) {
		this.assetKind = shisannsyurui;
	}

	/**
	 * @return asset_name を戻します。
	 */
	public String getASSET_NAME() {
		return this.assetName;
	}

	/**
	 * @param asset_name 設定する asset_name。
	 */
	public void setASSET_NAME(String asset_name) {
		this.assetName = asset_name;
	}

	/**
	 * @return asset_no を戻します。
	 */
	public String getASSET_NO() {
		return this.assetNo;
	}

	/**
	 * @param asset_no 設定する asset_no。
	 */
	public void setASSET_NO(String asset_no) {
		this.assetNo = asset_no;
	}

	/**
	 * @return cap_no を戻します。
	 */
	public String getCAP_NO() {
		return this.capNo;
	}

	/**
	 * @param cap_no 設定する cap_no。
	 */
	public void setCAP_NO(String cap_no) {
		this.capNo = cap_no;
	}

	/**
	 * @return syoukyakukaisi_date を戻します。
	 */
	public String getDEPR_BEGIN_DATE() {
		return this.deprBeginDate;
	}

	/**
	 * @param syoukyakukaisi_date 設定する syoukyakukaisi_date。
	 */
	public void setDEPR_BEGIN_DATE(String syoukyakukaisi_date) {
		this.deprBeginDate = syoukyakukaisi_date;
	}

	/**
	 * @return syoukyakukaisi_period を戻します。
	 */
	public int getDEPR_BEGIN_PERIOD() {
		return this.deprBeginPeriod;
	}

	/**
	 * @param syoukyakukaisi_period 設定する syoukyakukaisi_period。
	 */
	public void setDEPR_BEGIN_PERIOD(int syoukyakukaisi_period) {
		this.deprBeginPeriod = syoukyakukaisi_period;
	}

	/**
	 * @return syoukyakukaisi_year を戻します。
	 */
	public int getDEPR_BEGIN_YEAR() {
		return this.deprBeginYear;
	}

	/**
	 * @param syoukyakukaisi_year 設定する syoukyakukaisi_year。
	 */
	public void setDEPR_BEGIN_YEAR(int syoukyakukaisi_year) {
		this.deprBeginYear = syoukyakukaisi_year;
	}

	/**
	 * @return syoukyaku_stop_flg を戻します。
	 */
	public int getDEPR_STOP_FLG() {
		// deprStopFlg is an int that defaults to 0. This class attaches no meaning to any value.
		return this.deprStopFlg;
	}

	/**
	 * @param syoukyaku_stop_flg 設定する syoukyaku_stop_flg。
	 */
	public void setDEPR_STOP_FLG(int syoukyaku_stop_flg) {
		this.deprStopFlg = syoukyaku_stop_flg;
	}

	/**
	 * @return disp_code を戻します。
	 */
	public String getDISP_CODE() {
		return this.dispCode;
	}

	/**
	 * @param disp_code 設定する disp_code。
	 */
	public void setDISP_CODE(String disp_code) {
		this.dispCode = disp_code;
	}

	/**
	 * @return disp_depr_code を戻します。
	 */
	public String getDISP_DEPR_CODE() {
		return this.dispDeprCode;
	}

	/**
	 * @param disp_depr_code 設定する disp_depr_code。
	 */
	public void setDISP_DEPR_CODE(String disp_depr_code) {
		this.dispDeprCode = disp_depr_code;
	}

	/**
	 * @return houteitaiyounensuu を戻します。
	 */
	public int getESTIMATED_LIFE() {
		return this.estimatedLife;
	}

	/**
	 * @param houteitaiyounensuu 設定する houteitaiyounensuu。
	 */
	public void setESTIMATED_LIFE(int houteitaiyounensuu) {
		this.estimatedLife = houteitaiyounensuu;
	}

	/**
	 * @return inp_date を戻します。
	 */
	public Date getINP_DATE() {
		return this.inpDate;
	}

	/**
	 * @param inp_date 設定する inp_date。
	 */
	public void setINP_DATE(Date inp_date) {
		this.inpDate = inp_date;
	}

	/**
	 * @return kai_code を戻します。
	 */
	public String getKAI_CODE() {
		return this.kaiCode;
	}

	/**
	 * @param kai_code 設定する kai_code。
	 */
	public void setKAI_CODE(String kai_code) {
		this.kaiCode = kai_code;
	}

	/**
	 * @return gaiyou を戻します。
	 */
	public String getOUTLINE() {
		return this.outline;
	}

	/**
	 * @param gaiyou 設定する gaiyou。
	 */
	public void setOUTLINE(String gaiyou) {
		this.outline = gaiyou;
	}

	/**
	 * @return prg_id を戻します。
	 */
	public String getPRG_ID() {
		return this.prgId;
	}

	/**
	 * @param prg_id 設定する prg_id。
	 */
	public void setPRG_ID(String prg_id) {
		this.prgId = prg_id;
	}

	/**
	 * @return pully_depr_date を戻します。
	 */
	public String getPULLY_DEPR_DATE() {
		// getPULLY_DEPR_DATE and setPULLY_DEPR_DATE are the accessors for fullyDeprDate (償却完了日).
		// The property name differs from the field name.
		return this.fullyDeprDate;
	}

	/**
	 * @param pully_depr_date 設定する pully_depr_date。
	 */
	public void setPULLY_DEPR_DATE(String pully_depr_date) {
		this.fullyDeprDate = pully_depr_date;
	}

	/**
	 * @return ﾚ互換性項目 を戻します。
	 */
	public String getREC_TYPE() {
		// Returns "0" until setREC_TYPE is called. setREC_TYPE(null) replaces that default with
		// null.
		return this.recType;
	}

	/**
	 * @param rec_type 設定するﾚ互換性項目。
	 */
	public void setREC_TYPE(String rec_type) {
		this.recType = rec_type;
	}

	/**
	 * @return ZANTAIYOUNENSUU を戻します。
	 */
	public int getREMAINING_LIFE() {
		return this.remainingLife;
	}

	/**
	 * @param ZANTAIYOUNENSUU 設定する ZANTAIYOUNENSUU。
	 */
	public void setREMAINING_LIFE(int ZANTAIYOUNENSUU) {
		this.remainingLife = ZANTAIYOUNENSUU;
	}

	/**
	 * @return shrkbn を戻します。
	 */
	public String getSHR_KBN() {
		return this.shrKbn;
	}

	/**
	 * @param shr_kbn 設定する shr_kbn。
	 */
	public void setSHR_KBN(String shr_kbn) {
		this.shrKbn = shr_kbn;
	}

	/**
	 * @return simulation_kbn を戻します。
	 */
	public String getSIMULATION_KBN() {
		return this.simulationKbn;
	}

	/**
	 * @param simulation_kbn 設定する simulation_kbn。
	 */
	public void setSIMULATION_KBN(String simulation_kbn) {
		this.simulationKbn = simulation_kbn;
	}

	/**
	 * @return true_asset を戻します。
	 */
	public String getTRUE_ASSET() {
		return this.trueAsset;
	}

	/**
	 * @param true_asset 設定する true_asset。
	 */
	public void setTRUE_ASSET(String true_asset) {
		this.trueAsset = true_asset;
	}

	/**
	 * @return upd_date を戻します。
	 */
	public Date getUPD_DATE() {
		return this.updDate;
	}

	/**
	 * @param upd_date 設定する upd_date。
	 */
	public void setUPD_DATE(Date upd_date) {
		this.updDate = upd_date;
	}

	/**
	 * @return usr_id を戻します。
	 */
	public String getUSR_ID() {
		return this.usrId;
	}

	/**
	 * @param usr_id 設定する usr_id。
	 */
	public void setUSR_ID(String usr_id) {
		this.usrId = usr_id;
	}

	/**
	 * @return vessel_code を戻します。
	 */
	public String getVESSEL_CODE() {
		return this.vesselCode;
	}

	/**
	 * @param vessel_code 設定する vessel_code。
	 */
	public void setVESSEL_CODE(String vessel_code) {
		this.vesselCode = vessel_code;
	}

}
