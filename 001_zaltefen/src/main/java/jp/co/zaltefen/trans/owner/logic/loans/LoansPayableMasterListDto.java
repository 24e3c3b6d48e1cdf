package jp.co.zaltefen.trans.owner.logic.loans;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * Ownerシステムの貸付情報テーブル一覧情報画面<br>
 * <br>
 * 
 */
public class LoansPayableMasterListDto implements TInterfaceHasToObjectArray
{
	/** テーブルの名前 */
	public static final String TABLE = "LoansPayableMasterListDto";

	// -- 参照 -- //
	/** Loan No */
	private String lOAN_NO;

	/** 代理店 */
	private String kAI_NAME_S;

	/** 船名 */
	private String vESSEL_NAMES;

	/** 貸手先 */
	private String tRI_NAME_S;

	/** 預金種類 */
	private String yOT_NAMES;

	/** 金額 */
	private String lOAN_AMOUNT;

	/** 返済開始日 */
	private String rEPAYMENT_START;

	/** 会社CODE */
	private String kAI_CODE;

	/** 船 CODE */
	private String vESSEL_CODE;

	/** 預金種類 CODE */
	private String yOT_CODE;

	/** ARRANGER */
	private String aRRANGER;

	/** 代理店 CODE */
	private String aGENT_CODE;

	/** シミュレーション区分 */
	private String sIMULATION_KBN;

	/** 一意の番号 */
	private String lOAN_DATA_NO;

	/** 預金種類区分 */
	private String yotKbn;

	/**
	 * 預金種類区分を取得する。
	 * @return 預金種類区分
	 */
	public String getYotKbn()
	{
		return yotKbn;
	}

	/**
	 * 預金種類区分を設定する。
	 * @param yotKbn 預金種類区分
	 */
	public void setYotKbn(String yotKbn)
	{
		this.yotKbn = yotKbn;
	}

	/**
	 * 代理店を取得する。
	 * 
	 * @return 代理店
	 */
	public String getKAI_NAME_S()
	{
		return kAI_NAME_S;
	}

	/**
	 * 代理店を設定する。
	 * 
	 * @param kai_name_s 代理店
	 */
	public void setKAI_NAME_S(String kai_name_s)
	{
		kAI_NAME_S = kai_name_s;
	}

	/**
	 * 金額を取得する。
	 * 
	 * @return 金額
	 */
	public String getLOAN_AMOUNT()
	{
		// Amount and repayment start date are held as text. This class does no number or date
		// formatting.
		return lOAN_AMOUNT;
	}

	/**
	 * 金額を設定する。
	 * 
	 * @param 金額
	 */
	public void setLOAN_AMOUNT(String loan_amount)
	{
		lOAN_AMOUNT = loan_amount;
	}

	/**
	 * Loan Noを取得する。
	 * 
	 * @return Loan No
	 */
	public String getLOAN_NO()
	{
		return lOAN_NO;
	}

	/**
	 * Loan Noを設定する。
	 * 
	 * @param loan_no Loan No
	 */
	public void setLOAN_NO(String loan_no)
	{
		lOAN_NO = loan_no;
	}

	/**
	 * 返済開始日を取得する。
	 * 
	 * @return 返済開始日
	 */
	public String getREPAYMENT_START()
	{
		return rEPAYMENT_START;
	}

	/**
	 * 返済開始日を設定する。
	 * 
	 * @param 返済開始日
	 */
	public void setREPAYMENT_START(String repayment_start)
	{
		rEPAYMENT_START = repayment_start;
	}

	/**
	 * 貸手先を取得する。
	 * 
	 * @return 貸手先
	 */
	public String getTRI_NAME_S()
	{
		return tRI_NAME_S;
	}

	/**
	 * 貸手先を設定する。
	 * 
	 * @param 貸手先
	 */
	public void setTRI_NAME_S(String tri_name_s)
	{
		tRI_NAME_S = tri_name_s;
	}

	/**
	 * 船名を取得する。
	 * 
	 * @return 船名
	 */
	public String getVESSEL_NAMES()
	{
		return vESSEL_NAMES;
	}

	/**
	 * 船名を設定する。
	 * 
	 * @param 船名s
	 */
	public void setVESSEL_NAMES(String vessel_names)
	{
		vESSEL_NAMES = vessel_names;
	}

	/**
	 * 預金種類を取得する。
	 * 
	 * @return 預金種類
	 */
	public String getYOT_NAMES()
	{
		return yOT_NAMES;
	}

	/**
	 * 預金種類を設定する。
	 * 
	 * @param 預金種類
	 */
	public void setYOT_NAMES(String yot_names)
	{
		yOT_NAMES = yot_names;
	}

	/**
	 * 会社Codeを取得する。
	 * 
	 * @return 会社Code
	 */
	public String getKAI_CODE()
	{
		return kAI_CODE;
	}

	/**
	 * 会社Codeを設定する。
	 * 
	 * @param 会社Code
	 */
	public void setKAI_CODE(String kai_code)
	{
		kAI_CODE = kai_code;
	}

	/**
	 * 船Codeを取得する。
	 * 
	 * @return 船Code
	 */
	public String getVESSEL_CODE()
	{
		return vESSEL_CODE;
	}

	/**
	 * 船Codeを設定する。
	 * 
	 * @param 船Code
	 */
	public void setVESSEL_CODE(String vessel_code)
	{
		vESSEL_CODE = vessel_code;
	}

	/**
	 * 預金種類Codeを取得する。
	 * 
	 * @return 預金種類Code
	 */
	public String getYOT_CODE()
	{
		return yOT_CODE;
	}

	/**
	 * 預金種類Codeを設定する。
	 * 
	 * @param 預金種類Code
	 */
	public void setYOT_CODE(String yot_code)
	{
		yOT_CODE = yot_code;
	}

	/**
	 * ARRANGERを取得する。
	 * 
	 * @return ARRANGER
	 */
	public String getARRANGER()
	{
		return aRRANGER;
	}

	/**
	 * ARRANGERを設定する。
	 * 
	 * @param ARRANGER
	 */
	public void setARRANGER(String arranger)
	{
		aRRANGER = arranger;
	}

	/**
	 * シミュレーション区分を取得する。
	 * 
	 * @return シミュレーション区分
	 */
	public String getSIMULATION_KBN()
	{
		return sIMULATION_KBN;
	}

	/**
	 * シミュレーション区分を設定する。
	 * 
	 * @param シミュレーション区分
	 */
	public void setSIMULATION_KBN(String simulation_kbn)
	{
		sIMULATION_KBN = simulation_kbn;
	}

	/**
	 * 代理店Codeを取得する。
	 * 
	 * @return 代理店Code
	 */
	public String getAGENT_CODE()
	{
		return aGENT_CODE;
	}

	/**
	 * 代理店Codeを設定する。
	 * 
	 * @param 代理店Code
	 */
	public void setAGENT_CODE(String agent_code)
	{
		aGENT_CODE = agent_code;
	}

	/**
	 * 一意の番号を取得する。
	 * 
	 * @return 一意の番号
	 */
	public String getLOAN_DATA_NO()
	{
		return lOAN_DATA_NO;
	}

	/**
	 * 一意の番号を設定する。
	 * 
	 * @param 一意の番号
	 */
	public void setLOAN_DATA_NO(String loan_data_no)
	{
		lOAN_DATA_NO = loan_data_no;
	}

	/**
	 * 内容を文字列で返す
	 */
	@Override
	public String toString()
	{
		// Fields are joined with "/" in the same order as toObjectArray. A null field prints as
		// "null": with LOAN_NO "L1" and every other field unset, the result is "L1" followed by
		// fourteen "/null" parts.
		StringBuffer buff = new StringBuffer("");
		buff.append("").append(this.lOAN_NO);
		buff.append("/").append(this.kAI_NAME_S);
		buff.append("/").append(this.vESSEL_NAMES);
		buff.append("/").append(this.tRI_NAME_S);
		buff.append("/").append(this.yOT_NAMES);
		buff.append("/").append(this.lOAN_AMOUNT);
		buff.append("/").append(this.rEPAYMENT_START);
		buff.append("/").append(this.kAI_CODE);
		buff.append("/").append(this.vESSEL_CODE);
		buff.append("/").append(this.yOT_CODE);
		buff.append("/").append(this.aRRANGER);
		buff.append("/").append(this.aGENT_CODE);
		buff.append("/").append(this.sIMULATION_KBN);
		buff.append("/").append(this.lOAN_DATA_NO);
		buff.append("/").append(this.yotKbn);
		buff.append("");
		return buff.toString();
	}

	/**
	 * オブジェクトを配列に変換する
	 */
	public List<Object> toObjectArray()
	{
		// Position is the only link between a value and its field, so adding or moving a field
		// shifts every later index. yotKbn is last, at index 14. Nulls are added as entries, so
		// the list always has 15 elements.
		List<Object> list = new ArrayList<Object>();
		list.add(lOAN_NO);
		list.add(kAI_NAME_S);
		list.add(vESSEL_NAMES);
		list.add(tRI_NAME_S);
		list.add(yOT_NAMES);
		list.add(lOAN_AMOUNT);
		list.add(rEPAYMENT_START);
		list.add(kAI_CODE);
		list.add(vESSEL_CODE);
		list.add(yOT_CODE);
		list.add(aRRANGER);
		list.add(aGENT_CODE);
		list.add(sIMULATION_KBN);
		list.add(lOAN_DATA_NO);
		list.add(yotKbn);
		return list;
	}
}
