/*
 * Validates one imported record in two stages and reports the first problem it finds. inputCheck
 * works on the raw String array, checking required fields, digit formats, a date pattern, lengths
 * and numeric ranges. depBeingCheck and subjectBeingCheck work on the parsed PC_IF_SWK_DAT and
 * look codes up in master tables through DAOs injected by the setters. Each check returns at its
 * first failure with a slash-separated message string, built from fixed message codes, the row
 * number intCount and field codes; an empty string means everything passed. subjectBeingCheck
 * loads flags from the KMK_MST row into instance fields, and haveCheck then walks the HKM, UKM,
 * TRI and six KNR codes, letting each master row it finds replace those flags before the next
 * level is checked.
 */
package jp.co.zaltefen.trans.account.pc.logic.another.impl;

import jp.co.zaltefen.trans.account.pc.entity.PC_IF_SWK_DAT;
import jp.co.zaltefen.trans.account.pc.logic.another.AnotherSystemDataCheckLogic;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.dao.BMN_MSTDao;
import jp.co.zaltefen.trans.master.dao.HKM_MSTDao;
import jp.co.zaltefen.trans.master.dao.KMK_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR1_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR2_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR3_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR4_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR5_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR6_MSTDao;
import jp.co.zaltefen.trans.master.dao.TRI_MSTDao;
import jp.co.zaltefen.trans.master.dao.UKM_MSTDao;
import jp.co.zaltefen.trans.master.entity.BMN_MST;
import jp.co.zaltefen.trans.master.entity.HKM_MST;
import jp.co.zaltefen.trans.master.entity.KMK_MST;
import jp.co.zaltefen.trans.master.entity.KNR1_MST;
import jp.co.zaltefen.trans.master.entity.KNR2_MST;
import jp.co.zaltefen.trans.master.entity.KNR3_MST;
import jp.co.zaltefen.trans.master.entity.KNR4_MST;
import jp.co.zaltefen.trans.master.entity.KNR5_MST;
import jp.co.zaltefen.trans.master.entity.KNR6_MST;
import jp.co.zaltefen.trans.master.entity.TRI_MST;
import jp.co.zaltefen.trans.master.entity.UKM_MST;

/**
 * 
 * @see jp.co.zaltefen.trans.account.pc.logic.another.AnotherSystemDataCheckLogic
 */
public class AnotherSystemDataCheckLogicImpl implements AnotherSystemDataCheckLogic {

	// ‰ÈŽD‹æ•ª
	private int intHkmKbn = 0;

	// •î–‚‹æ•ª
	private int intUkmKbn = 2;

	// Â•Ê‹æ•ª
	private int intTriKbn = 0;

	// Œˆ¸‹æ•ª‚P
	private int intKnrFlg1 = 0;

	// Œˆ¸‹æ•ª‚Q
	private int intKnrFlg2 = 0;

	// Œˆ¸‹æ•ª‚R
	private int intKnrFlg3 = 0;

	// Œˆ¸‹æ•ª‚S
	private int intKnrFlg4 = 0;

	// Œˆ¸‹æ•ª‚T
	private int intKnrFlg5 = 0;

	// Œˆ¸‹æ•ª‚U
	private int intKnrFlg6 = 0;

	/**
	 * o˜^•”–å‚h‚c‘¶ÝƒŠƒXƒg
	 */
	private BMN_MSTDao bmnMstDao = null;

	/**
	 * ‰ÈŽD‚h‚c‘¶ÝƒŠƒXƒg
	 */
	private KMK_MSTDao kmkMstDao = null;

	/**
	 * •â•ŽD‚h‚c‘¶ÝƒŠƒXƒg
	 */
	private HKM_MSTDao hkmMstDao = null;

	/**
	 * •î–‚‚h‚c‘¶ÝƒŠƒXƒg
	 */
	private UKM_MSTDao ukmMstDao = null;

	/**
	 * Â•Ê‚h‚c‘¶ÝƒŠƒXƒg
	 */
	private TRI_MSTDao triMstDao = null;

	/**
	 * ŠÇ—‚P‚h‚c‘¶ÝƒŠƒXƒg
	 */
	private KNR1_MSTDao knr1MstDao = null;

	/**
	 * ŠÇ—‚Q‚h‚c‘¶ÝƒŠƒXƒg
	 */
	private KNR2_MSTDao knr2MstDao = null;

	/**
	 * ŠÇ—‚R‚h‚c‘¶ÝƒŠƒXƒg
	 */
	private KNR3_MSTDao knr3MstDao = null;

	/**
	 * ŠÇ—‚S‚h‚c‘¶ÝƒŠƒXƒg
	 */
	private KNR4_MSTDao knr4MstDao = null;

	/**
	 * ŠÇ—‚T‚h‚c‘¶ÝƒŠƒXƒg
	 */
	private KNR5_MSTDao knr5MstDao = null;

	/**
	 * ŠÇ—‚U‚h‚c‘¶ÝƒŠƒXƒg
	 */
	private KNR6_MSTDao knr6MstDao = null;

	/**
	 * Œˆ¸‹æ•ª‚ð‚O‚É——Ž‚·
	 */
	private void clear() {
		// Restores the defaults at the start of every public check, so no flag carries over from
		// an earlier record. intUkmKbn starts at 2 rather than 0, so unless an HKM_MST row
		// replaces it, haveCheck runs neither the must-be-blank branch (0) nor the lookup branch
		// (1) for the UKM code.
		intHkmKbn = 0;
		intUkmKbn = 2;
		intTriKbn = 0;
		intKnrFlg1 = 0;
		intKnrFlg2 = 0;
		intKnrFlg3 = 0;
		intKnrFlg4 = 0;
		intKnrFlg5 = 0;
		intKnrFlg6 = 0;
	}

	/**
	 * ’l‚Ì•s®‡‚ðƒ`ƒFƒbƒN‚·‚é B<br>
	 * ‘¼ÅŒvƒVƒXƒeƒ€Ž©‘®‹¶µ©‹Æ–±ˆ—
	 * 
	 * @param array pcIfSwkDat ”Å–¼•Ê”­ãˆÙ“®d•ìŒvãƒtƒ@ƒCƒ‹
	 * @param intCount ˜A”Ô(No)
	 * @return ’l‚Ì•s®‡
	 */
	@Override
	public String inputCheck(String[] array, int intCount) {
		this.clear();
		// array must hold at least 22 elements, because indices up to 21 are read. Checks run in a
		// fixed order: required fields, digit formats, the date pattern, then lengths and ranges.
		// The first failure is returned, so a row with several faults reports only the earliest
		// one.
		String strMessageID = "";

		//•K{‚ÌŽÀ‘Ì‚¨‚æ‚Ñ‚»‚Ì‘®«ŽÀ‘¶”»’è
		if ("".equals(Util.avoidNull(array[0]))) {
			// I‚W‚O‚P‚W‚O/{0}/C‚O‚Q‚S‚S‚X
			strMessageID = "W00180" + "" + "/" + intCount + "" + "/" + "C02449";
			// Required-field failures use the form W00180/<intCount>/<field code>. For example,
			// row 7 with an empty array[0] gives W00180/7/C02449.
			return strMessageID;
		}

		//•K{‚ÌŽÀ‘Ì‚¨‚æ‚Ñ‚»‚Ì‘®«ŽÀ‘¶”»’è
		if ("".equals(Util.avoidNull(array[1]))) {
			// I‚W‚O‚P‚W‚O/{0}/C‚O‚O‚T‚X‚X
			strMessageID = "W00180" + "" + "/" + intCount + "" + "/" + "C00599";
			return strMessageID;
		}

		//•K{‚ÌŽÀ‘Ì‚¨‚æ‚Ñ‚»‚Ì‘®«ŽÀ‘¶”»’è
		if ("".equals(Util.avoidNull(array[4])) || "0".equals(Util.avoidNull(array[4]))) {
			// I‚W‚O‚P‚W‚O/{0}/C‚O‚P‚X‚S‚O
			strMessageID = "W00180" + "" + "/" + intCount + "" + "/" + "C01940";
			// For array[4] and array[5], the text "0" counts as missing just like an empty value.
			// "00" is not caught here and is left to the later checks.
			return strMessageID;
		}

		//•K{‚ÌŽÀ‘Ì‚¨‚æ‚Ñ‚»‚Ì‘®«ŽÀ‘¶”»’è
		if ("".equals(Util.avoidNull(array[5])) || "0".equals(Util.avoidNull(array[5]))) {
			// I‚W‚O‚P‚W‚O/{0}/C‚O‚P‚X‚S‚P
			strMessageID = "W00180" + "" + "/" + intCount + "" + "/" + "C01941";
			return strMessageID;
		}

		//•K{‚ÌŽÀ‘Ì‚¨‚æ‚Ñ‚»‚Ì‘®«ŽÀ‘¶”»’è
		if ("".equals(Util.avoidNull(array[8]))) {
			// I‚W‚O‚P‚W‚O/{0}/C‚O‚T‚T‚P
			strMessageID = "W00180" + "" + "/" + intCount + "" + "/" + "C00571";
			return strMessageID;
		}

		//•K{‚ÌŽÀ‘Ì‚¨‚æ‚Ñ‚»‚Ì‘®«ŽÀ‘¶”»’è
		if ("".equals(Util.avoidNull(array[9]))) {
			// I‚W‚O‚P‚W‚O/{0}/C‚O‚T‚T‚Q
			strMessageID = "W00180" + "" + "/" + intCount + "" + "/" + "C00572";
			return strMessageID;
		}

		//•K{‚ÌŽÀ‘Ì‚¨‚æ‚Ñ‚»‚Ì‘®«ŽÀ‘¶”»’è
		if ("".equals(Util.avoidNull(array[14]))) {
			// I‚W‚O‚P‚W‚O/{0}/C‚O‚P‚QaaC‚O‚T‚U
			strMessageID = "W00180" + "" + "/" + intCount + "" + "/" + "C01226";
			return strMessageID;
		}

		//•K{‚ÌŽÀ‘Ì‚¨‚æ‚Ñ‚»‚Ì‘®«ŽÀ‘¶”»’è
		if ("".equals(Util.avoidNull(array[21]))) {
			// I‚W‚O‚P‚W‚O/{0}/C‚O‚T‚V‚U
			strMessageID = "W00180" + "" + "/" + intCount + "" + "/" + "C00576";
			// array[13] has no required check. Only its length is limited further down, so an
			// empty value passes.
			return strMessageID;
		}

		//”¼Šp”Žš
		if (!Util.avoidNull(array[4]).matches("[0-9]*")) {
			// I‚W‚O‚Q‚Q‚P/C‚O‚P‚X‚S‚O/{0}
			strMessageID = "W00221" + "" + "/" + "C01940" + "" + "/" + "" + intCount + "";
			// Digit-format failures put the field code before the row number: W00221/<field
			// code>/<intCount>. "[0-9]*" also matches an empty string, but empties were already
			// rejected above, so "2024" passes while "20x4" fails.
			return strMessageID;
		}

		//”¼Šp”Žš
		if (!Util.avoidNull(array[5]).matches("[0-9]*")) {
			// I‚W‚O‚Q‚Q‚P/C‚O‚P‚X‚S‚P/{0}
			strMessageID = "W00221" + "" + "/" + "C01941" + "" + "/" + "" + intCount + "";
			return strMessageID;
		}

		//”¼Šp”Žš
		if (!Util.avoidNull(array[14]).matches("[0-9]*")) {
			// I‚W‚O‚Q‚Q‚P/C‚O‚P‚QaaC‚O‚T‚U/{0}
			strMessageID = "W00221" + "" + "/" + "C01226" + "" + "/" + "" + intCount + "";
			return strMessageID;
		}

		//¬”“_”ŽšOŒ…
		if (!Util.avoidNull(array[21]).matches("([0-9]+\\.?[0-9]{0,4})")) {
			// I‚W‚O‚Q‚Q‚P/C‚T‚V‚U/{0}
			strMessageID = "W00221" + "" + "/" + "C00576" + "" + "/" + "" + intCount + "";
			// The whole value must be one or more digits, an optional dot, then at most four
			// digits. "123.4567" and "12." pass, while "123.45678" and ".5" fail.
			return strMessageID;
		}

		//“úü·Žæ
		if (!Util.avoidNull(array[1]).matches("^(?:19|20)[0-9][0-9](-|/)(?:(?:0{0,1}[1-9])|(?:1[0-2]))(-|/)(?:(?:[0-2]{0,1}[1-9])|(?:[1-3]{0,1}[0-1]))")) {
			// I‚W‚O‚P‚S‚X
			strMessageID = "W00142";
			// The date must start with 19 or 20, and each separator may be "-" or "/"
			// independently, so "2024/4/05" and "2024-04/05" match while "2024.04.05" fails. Only
			// the digit pattern is tested, so "2024/02/31" also matches. This message carries no
			// row number.
			return strMessageID;
		}

		//’·‚³ƒ`ƒFƒbƒN
		if (Util.avoidNull(array[0]).length() > 10) {
			// I‚W‚O‚Q‚Q‚S/C‚O‚Q‚S‚S‚X/{0}/1
			strMessageID = "W00223" + "" + "/" + "C02449" + "" + "/" + "" + intCount + "" + "/" + "1";
			// This length message ends with just "1", which is array[0]'s index plus one. The
			// messages below add the length limit as well, so array[4] ends in /5/4 and array[8]
			// ends in /9/10.
			return strMessageID;
		}

		//’·‚³ƒ`ƒFƒbƒN
		if (Util.avoidNull(array[4]).length() > 4) {
			// I‚W‚O‚Q‚Q‚S/C‚O‚P‚X‚S‚O/{0}/5/4
			strMessageID = "W00223" + "" + "/" + "C01940" + "" + "/" + "" + intCount + "" + "/" + "5" + "/" + "4";
			return strMessageID;
		}

		// Only the else branch acts. The value must lie in 1900..2099 inclusive, so "2024" passes,
		// while "1899" or "2100" gives W00223/C01940/<intCount>/5/C01267, with C01267 in place of
		// the numeric limit.
		if (Util.avoidNullAsInt(array[4]) >= 1900 && Util.avoidNullAsInt(array[4]) <= 2099) {
			//L‚ðÚ‘±‚·‚é”»’è
		} else {
			strMessageID = "W00223" + "" + "/" + "C01940" + "" + "/" + "" + intCount + ""
					+ "/" + "5" + "/" + "C01267";
			return strMessageID;
		}

		//’·‚³ƒ`ƒFƒbƒN
		if (Util.avoidNull(array[5]).length() > 2) {
			// I‚W‚O‚Q‚Q‚S/C‚O‚P‚X‚S‚P/{0}/6/2
			strMessageID = "W00223" + "" + "/" + "C01941" + "" + "/" + "" + intCount + "" + "/" + "6" + "/" + "2";
			// array[5] may have at most two characters, so "123" fails here before the range check
			// runs.
			return strMessageID;
		}

		//”ÍˆÍƒ`ƒFƒbƒN
		if (Util.avoidNullAsInt(array[5]) < 1 || Util.avoidNullAsInt(array[5]) > 12) {
			// I‚W‚O‚Q‚Q‚S/C‚O‚P‚X‚S‚P/{0}/6/C‚O‚P‚Q‚U‚V
			strMessageID = "W00223" + "" + "/" + "C01941" + "" + "/" + "" + intCount + ""
					+ "/" + "6" + "/" + "C01267";
			// The month value must be 1..12. For example, "13" passes the length check but returns
			// W00223/C01941/<intCount>/6/C01267 here.
			return strMessageID;
		}

		//’·‚³ƒ`ƒFƒbƒN
		if (Util.avoidNull(array[8]).length() > 10) {
			// I‚W‚O‚Q‚Q‚S/C‚O‚T‚T‚P/{0}/9/10
			strMessageID = "W00223" + "" + "/" + "C00571" + "" + "/" + "" + intCount + "" + "/" + "9" + "/" + "10";
			return strMessageID;
		}

		//’·‚³ƒ`ƒFƒbƒN
		if (Util.avoidNull(array[9]).length() > 10) {
			// I‚W‚O‚Q‚Q‚S/C‚O‚T‚T‚Q/{0}/10/10
			strMessageID = "W00223" + "" + "/" + "C00572" + "" + "/" + "" + intCount + "" + "/" + "10" + "/" + "10";
			return strMessageID;
		}

		//’·‚³ƒ`ƒFƒbƒN
		if (Util.avoidNull(array[13]).length() > 3) {
			// I‚W‚O‚Q‚Q‚S/C‚O‚U‚U‚T/{0}/14/3
			strMessageID = "W00223" + "" + "/" + "C00665" + "" + "/" + "" + intCount + "" + "/" + "14" + "/" + "3";
			// Limits array[13] to three characters. An empty value passes, since it has no
			// required check.
			return strMessageID;
		}

		//’·‚³ƒ`ƒFƒbƒN
		if (Util.avoidNull(array[14]).length() > 1) {
			// I‚W‚O‚Q‚Q‚S/C‚O‚P‚QaaC‚O‚T‚U/{0}/15/1
			strMessageID = "W00223" + "" + "/" + "C01226" + "" + "/" + "" + intCount + "" + "/" + "15" + "/" + "1";
			// array[14] is already required and digits-only, so with this limit exactly one digit,
			// 0 to 9, gets through.
			return strMessageID;
		}

		//¬”“_”ŽšOŒ…
		if (!Util.avoidNull(array[21]).matches("^(([0-9]{1,13}\\.[0-9]{1,4})|([0-9]{1,13}))")) {
			// I‚W‚O‚Q‚Q‚S/C‚O‚T‚V‚U/{0}/22
			strMessageID = "W00223" + "" + "/" + "C00576" + "" + "/" + "" + intCount + "" + "/" + "22";
			// Narrows the earlier amount pattern. At most 13 digits may precede the dot, and a dot
			// must be followed by 1 to 4 digits. So "12." passed the first pattern but fails here,
			// and a 14-digit whole number also fails.
			return strMessageID;
		}

		// Still the empty string set at the start, which tells the caller every check passed.
		return strMessageID;
	}

	/**
	 * •”–å‚ÌŽÀ‘Ì‚ð‚±‚Ìƒ}ƒXƒ^‚Ì–¾×‚Æ•R‚­”»’è‚Å‚«‚é‚©‚ð”»’è B<br>
	 * ‘¼ÅŒvƒVƒXƒeƒ€Ž©‘®‹¶µ©‹Æ–±ˆ—
	 * 
	 * @param pcIfSwkDat collection •”–ç‚Ì”Å–¼•”•ê‰¿ÚÚ”­ãˆÙ“®d•ìŒvãƒtƒ@ƒCƒ‹
	 * @param intCount ˜A”Ô(No)
	 * @return •”–å‚ÌŽÀ‘Ì‚Ì•R•t‚¯
	 */
	@Override
	public String depBeingCheck(PC_IF_SWK_DAT pcIfSwkDat, int intCount) {
		this.clear();
		String strMessageID = "";
		// pcIfSwkDat must not be null, and setBmnMstDao must have run before this; otherwise the
		// getter or the lookup throws NullPointerException.
		String strKaiCode = Util.avoidNull(pcIfSwkDat.getKAI_CODE());
		String strDepCode = Util.avoidNull(pcIfSwkDat.getSWK_DEP_CODE());
		BMN_MST bmnMst = bmnMstDao.getBMN_MSTByKaicodeDepcode(strKaiCode, strDepCode);

		// If no BMN_MST row exists for the company and department codes, the result is W00224/
		// /<intCount>/9/C00571. The second segment is a single space.
		if (bmnMst == null) {
			// O‚W‚P‚O‚S/ / {0} / 9/C00571
			strMessageID = "W00224" + "" + "/" + " " + "" + "/" + "" + intCount + "" + "/" + "9"
					+ "/" + "C00571";
			return strMessageID;
		}

		return strMessageID;
	}

	/**
	 * ‰ÈŽD‚ÌŽÀ‘Ì‚ð‚±‚Ìƒ}ƒXƒ^‚Ì–¾×‚Æ•R‚­”»’è‚Å‚«‚é‚©‚ð”»’è B<br>
	 * ‘¼ÅŒvƒVƒXƒeƒ€Ž©‘®‹¶µ©‹Æ–±ˆ—
	 * 
	 * @param pcIfSwkDat collection ”Å–¼•”•ê‰¿ÚÚ”­ãˆÙ“®d•ìŒvãƒtƒ@ƒCƒ‹
	 * @param intCount ˜A”Ô(No)
	 * @return ‰ÈŽD‚ÌŽÀ‘Ì‚Ì•R•t‚¯
	 */
	@Override
	public String subjectBeingCheck(PC_IF_SWK_DAT pcIfSwkDat, int intCount) {
		this.clear();
		KMK_MST kmkMst = null;
		String strMessageID = "";
		String strKaiCode = Util.avoidNull(pcIfSwkDat.getKAI_CODE());
		String strKmkCode = Util.avoidNull(pcIfSwkDat.getSWK_KMK_CODE());
		String strDepCode = Util.avoidNull(pcIfSwkDat.getSWK_DEP_CODE());

		// Fetches the KMK_MST row for KAI_CODE and SWK_KMK_CODE; kmkMstDao must already be set.
		kmkMst = this.kmkMstDao.getKMK_MSTByKaicodeKmkcode(strKaiCode, strKmkCode);
		// Tests the raw getter rather than strDepCode, so a null department code skips the
		// fixed-department comparison entirely. Otherwise, a master with a non-empty
		// KOTEI_DEP_CODE that differs from the row's code is treated as not found. For example,
		// KOTEI_DEP_CODE "100" with SWK_DEP_CODE "200" fails.
		if (pcIfSwkDat.getSWK_DEP_CODE() != null) {
			if (kmkMst != null) {
				if (kmkMst.getKOTEI_DEP_CODE() != null && !"".equals(kmkMst.getKOTEI_DEP_CODE())) {
					if (!strDepCode.equals(kmkMst.getKOTEI_DEP_CODE())) {
						kmkMst = null;
					}
				}
			}
		}

		// Covers both a missing master row and a fixed-department mismatch, with the same message:
		// W00224/ /<intCount>/10/C00572.
		if (kmkMst == null) {
			// O‚W‚P‚O‚S/ / {0} / 10/C00572
			strMessageID = "W00224" + "" + "/" + " " + "" + "/" + "" + intCount + "" + "/" + "10"
					+ "/" + "C00572";
			return strMessageID;
		}

		// Copies the KMK_MST flags into the fields that haveCheck reads. intUkmKbn is not set
		// here, so it keeps the default 2 from clear unless an HKM_MST row replaces it.
		intHkmKbn = kmkMst.getHKM_KBN();
		intTriKbn = kmkMst.getTRI_CODE_FLG();
		intKnrFlg1 = kmkMst.getKNR_FLG_1();
		intKnrFlg2 = kmkMst.getKNR_FLG_2();
		intKnrFlg3 = kmkMst.getKNR_FLG_3();
		intKnrFlg4 = kmkMst.getKNR_FLG_4();
		intKnrFlg5 = kmkMst.getKNR_FLG_5();
		intKnrFlg6 = kmkMst.getKNR_FLG_6();

		// Returned as is, so an empty result means the KMK lookup and every dependent code check
		// passed.
		strMessageID = this.haveCheck(pcIfSwkDat, intCount);

		return strMessageID;
	}

	/**
	 * ‹™à‚­‚Â‚Ä‚©”»’è“™‚ð‚·‚é B <br>
	 * ‘¼ÅŒvƒVƒXƒeƒ€Ž©‘®‹¶µ©‹Æ–±ˆ—
	 * 
	 * @param pcIfSwkDat collection ”Å–¼•”•ê‰¿ÚÚ”­ãˆÙ“®d•ìŒvãƒtƒ@ƒCƒ‹
	 * @param intCount ˜A”Ô(No)
	 * @return ˜A”Ô(No)
	 */
	private String haveCheck(PC_IF_SWK_DAT pcIfSwkDat, int intCount) {
		// Checks run in the order HKM, UKM, TRI, then KNR 1 to 6. Each flag is read only after
		// earlier levels may have replaced it, so whichever of the KMK, HKM and UKM rows is found
		// last decides. Every failure picks its message form by code length. Under 10 characters
		// gives W00224/ /<intCount>/<segment>/<field code>; 10 or more gives W00223/<field
		// code>/<intCount>/<segment>/10.
		String strMessageID = "";
		String strKaiCode = Util.avoidNull(pcIfSwkDat.getKAI_CODE());
		String strKmkCode = Util.avoidNull(pcIfSwkDat.getSWK_KMK_CODE());
		String strHkmCode = Util.avoidNull(pcIfSwkDat.getSWK_HKM_CODE());
		String strUkmCode = Util.avoidNull(pcIfSwkDat.getSWK_UKM_CODE());
		String strTriCode = Util.avoidNull(pcIfSwkDat.getSWK_TRI_CODE());
		String strKnrcode1 = Util.avoidNull(pcIfSwkDat.getSWK_KNR_CODE_1());
		String strKnrcode2 = Util.avoidNull(pcIfSwkDat.getSWK_KNR_CODE_2());
		String strKnrcode3 = Util.avoidNull(pcIfSwkDat.getSWK_KNR_CODE_3());
		String strKnrcode4 = Util.avoidNull(pcIfSwkDat.getSWK_KNR_CODE_4());
		String strKnrcode5 = Util.avoidNull(pcIfSwkDat.getSWK_KNR_CODE_5());
		String strKnrcode6 = Util.avoidNull(pcIfSwkDat.getSWK_KNR_CODE_6());

		// ‰ÈŽD‚É‹™à‚­‚Â‚©‚È‚¢ê‡
		if (intHkmKbn == 0) {
			// With intHkmKbn 0, any HKM code is an error. For example, "ABC" yields W00224/
			// /<intCount>/11/C00602, while a 12-character code yields
			// W00223/C00602/<intCount>/11/10.
			if (!"".equals(strHkmCode)) {
				if (strHkmCode.length() < 10) {
					// O‚W‚P‚O‚S/ / {0} /11/C00602
					strMessageID = "W00224" + "" + "/" + " " + "" + "/" + "" + intCount
							+ "" + "/" + "11" + "/" + "C00602";
					return strMessageID;
				}
				// O‚W‚O‚Q‚Q‚R/C00602/{0}/11/10
				strMessageID = "W00223" + "" + "/" + "C00602" + "" + "/" + "" + intCount + ""
						+ "/" + "11" + "/" + "10";
				return strMessageID;
			}
			// Under intHkmKbn 0, a UKM code must also be empty, whatever intUkmKbn holds.
			if (!"".equals(strUkmCode)) {
				if (strUkmCode.length() < 10) {
					// O‚W‚P‚O‚S/ / {0} /12/C00603
					strMessageID = "W00224" + "" + "/" + " " + "" + "/" + "" + intCount
							+ "" + "/" + "12" + "/" + "C00603";
					return strMessageID;
				}
				// O‚W‚O‚Q‚Q‚R/C00603/{0}/12/10
				strMessageID = "W00223" + "" + "/" + "C00603" + "" + "/" + "" + intCount + ""
						+ "/" + "12" + "/" + "10";
				return strMessageID;
			}
		}

		// •â•ŽD‚É‹™à‚­‚Â‚©‚éÚ‘±”»’è
		if (1 == intHkmKbn) {
			// An empty HKM code is not rejected beforehand. It is passed to the lookup as is and
			// fails only if that lookup returns null.
			HKM_MST hkmMst = hkmMstDao.getHKM_MSTByKaicodeKmkcodeHkmcode(
					strKaiCode, strKmkCode, strHkmCode);

			if (hkmMst == null) {
				if (strHkmCode.length() < 10) {
					// O‚W‚P‚O‚S/ / {0} /11/C00602
					strMessageID = "W00224" + "" + "/" + " " + "" + "/" + "" + intCount
							+ "" + "/" + "11" + "/" + "C00602";
					return strMessageID;
				}
				// O‚W‚O‚Q‚Q‚R/C00602/{0}/11/10
				strMessageID = "W00223" + "" + "/" + "C00602" + "" + "/" + "" + intCount + ""
						+ "/" + "11" + "/" + "10";
				return strMessageID;
			}

			// A found HKM_MST row replaces the TRI, UKM and all six KNR flags taken from KMK_MST.
			// This is the only place intUkmKbn gets a value other than its default 2.
			intTriKbn = hkmMst.getTRI_CODE_FLG();
			intUkmKbn = hkmMst.getUKM_KBN();
			intKnrFlg1 = hkmMst.getKNR_FLG_1();
			intKnrFlg2 = hkmMst.getKNR_FLG_2();
			intKnrFlg3 = hkmMst.getKNR_FLG_3();
			intKnrFlg4 = hkmMst.getKNR_FLG_4();
			intKnrFlg5 = hkmMst.getKNR_FLG_5();
			intKnrFlg6 = hkmMst.getKNR_FLG_6();
		}

		// •”–å‚É•î–‚‚Í‚Â‚©‚È‚¢ê‡
		if (intUkmKbn == 0 && !"".equals(strUkmCode)) {
			// Reachable only after the HKM branch set intUkmKbn to 0. With intHkmKbn 0, a
			// non-empty UKM code has already returned above.
			if (strUkmCode.length() < 10) {
				// O‚W‚P‚O‚S/ / {0} /12/C00603
				strMessageID = "W00224" + "" + "/" + " " + "" + "/" + "" + intCount
						+ "" + "/" + "12" + "/" + "C00603";
				return strMessageID;
			}
			// O‚W‚O‚Q‚Q‚R/C00603/{0}/12/10
			strMessageID = "W00223" + "" + "/" + "C00603" + "" + "/" + "" + intCount + ""
					+ "/" + "12" + "/" + "10";
			return strMessageID;
		}

		// •”–å‚É•î–‚‚Í‚Â‚©‚éÚ‘±”»’è
		if (1 == intUkmKbn) {
			// The lookup uses all four keys, so a UKM code is matched under its company, KMK and
			// HKM codes together.
			UKM_MST ukmMst = ukmMstDao.getUKM_MSTByKaicodeKmkcodeHkmcodeUkmcode(
					strKaiCode, strKmkCode, strHkmCode, strUkmCode);

			if (ukmMst == null) {
				if (strUkmCode.length() < 10) {
					// O‚W‚P‚O‚S/ / {0} /12/C00603
					strMessageID = "W00224" + "" + "/" + " " + "" + "/" + "" + intCount
							+ "" + "/" + "12" + "/" + "C00603";
					return strMessageID;
				}
				// O‚W‚O‚Q‚Q‚R/C00603/{0}/12/10
				strMessageID = "W00223" + "" + "/" + "C00603" + "" + "/" + "" + intCount + ""
						+ "/" + "12" + "/" + "10";
				return strMessageID;
			}

			// A found UKM_MST row replaces the TRI and KNR flags once more, but not intUkmKbn.
			intTriKbn = ukmMst.getTRI_CODE_FLG();
			intKnrFlg1 = ukmMst.getKNR_FLG_1();
			intKnrFlg2 = ukmMst.getKNR_FLG_2();
			intKnrFlg3 = ukmMst.getKNR_FLG_3();
			intKnrFlg4 = ukmMst.getKNR_FLG_4();
			intKnrFlg5 = ukmMst.getKNR_FLG_5();
			intKnrFlg6 = ukmMst.getKNR_FLG_6();
		}

		// ˆêŽóˆø“nÚ‚É•ÛŽƒ‹‚Æ‚¢‚¤Â•Ê‚Í‚Â‚©‚È‚¢ê‡
		if (intTriKbn == 0 && !"".equals(strTriCode)) {
			// A TRI flag of 0 forbids a TRI code, using segment 13 and field code C00786.
			if (strTriCode.length() < 10) {
				// O‚W‚P‚O‚S/ / {0} /13/C00786
				strMessageID = "W00224" + "" + "/" + " " + "" + "/" + "" + intCount
						+ "" + "/" + "13" + "/" + "C00786";
				return strMessageID;
			}
			// O‚W‚O‚Q‚Q‚R/C00786/{0}/13/10
			strMessageID = "W00223" + "" + "/" + "C00786" + "" + "/" + "" + intCount + ""
					+ "/" + "13" + "/" + "10";
			return strMessageID;
		}

		// ˆêŽóˆø“nÚ‚É•ÛŽƒ‹‚Æ‚¢‚¤Â•Ê‚Í‚Â‚©‚éÚ‘±”»’è
		if (intTriKbn == 2) {
			// Flag values 2, 3 and 4 each use a different triMstDao search with the same two keys.
			// Any other value, such as 1, leaves the TRI code unchecked.
			TRI_MST triMst = triMstDao.conditionTokuiSearch(strKaiCode, strTriCode);

			if (triMst == null) {
				if (strTriCode.length() < 10) {
					// O‚W‚P‚O‚S/ / {0} /13/C00786
					strMessageID = "W00224" + "" + "/" + " " + "" + "/" + "" + intCount
							+ "" + "/" + "13" + "/" + "C00786";
					return strMessageID;
				}
				// O‚W‚O‚Q‚Q‚R/C00786/{0}/13/10
				strMessageID = "W00223" + "" + "/" + "C00786" + "" + "/" + "" + intCount + ""
						+ "/" + "13" + "/" + "10";
				return strMessageID;
			}
		}

		// ˆêŽóˆø“nÚ‚É•ÛŽƒ‹‚Æ‚¢‚¤Â•Ê‚Í‚Â‚©‚éÚ‘±”»’è
		if (intTriKbn == 3) {
			TRI_MST triMst = triMstDao.conditionSiireSearch(strKaiCode, strTriCode);

			if (triMst == null) {
				if (strTriCode.length() < 10) {
					// O‚W‚P‚O‚S/ / {0} /13/C00786
					strMessageID = "W00224" + "" + "/" + " " + "" + "/" + "" + intCount
							+ "" + "/" + "13" + "/" + "C00786";
					return strMessageID;
				}
				// O‚W‚O‚Q‚Q‚R/C00786/{0}/13/10
				strMessageID = "W00223" + "" + "/" + "C00786" + "" + "/" + "" + intCount + ""
						+ "/" + "13" + "/" + "10";
				return strMessageID;
			}
		}

		// ˆêŽóˆø“nÚ‚É•ÛŽƒ‹‚Æ‚¢‚¤Â•Ê‚Í‚Â‚©‚éÚ‘±”»’è
		if (intTriKbn == 4) {
			TRI_MST triMst = triMstDao.conditionToOrSiiSearch(strKaiCode, strTriCode);

			if (triMst == null) {
				if (strTriCode.length() < 10) {
					// O‚W‚P‚O‚S/ / {0} /13/C00786
					strMessageID = "W00224" + "" + "/" + " " + "" + "/" + "" + intCount
							+ "" + "/" + "13" + "/" + "C00786";
					return strMessageID;
				}
				// O‚W‚O‚Q‚Q‚R/C00786/{0}/13/10
				strMessageID = "W00223" + "" + "/" + "C00786" + "" + "/" + "" + intCount + ""
						+ "/" + "13" + "/" + "10";
				return strMessageID;
			}
		}

		// ‰¿ÚÚŠÇ—‚P
		if (intKnrFlg1 == 0 && !"".equals(strKnrcode1)) {
			// The six KNR blocks repeat one pattern. Flag 0 forbids a code, flag 1 requires a
			// matching KNRn_MST row for the company and code, and any other value skips that code.
			// Segments run from 16 for KNR 1 up to 21 for KNR 6.
			if (strKnrcode1.length() < 10) {
				// O‚W‚P‚O‚S/ / {0} /16/C01025
				strMessageID = "W00224" + "" + "/" + " " + "" + "/" + "" + intCount
						+ "" + "/" + "16" + "/" + "C01025";
				return strMessageID;
			}
			// O‚W‚O‚Q‚Q‚R/C01025/{0}/16/10
			strMessageID = "W00223" + "" + "/" + "C01025" + "" + "/" + "" + intCount + ""
					+ "/" + "16" + "/" + "10";
			return strMessageID;
		}

		// ‰¿ÚÚŠÇ—‚PÚ‘±”»’è
		if (1 == intKnrFlg1) {
			// Under flag 1, an empty code is still looked up rather than rejected up front.
			KNR1_MST knr1Mst = knr1MstDao.getKNR1_MSTByKaicodeKnrcode1(strKaiCode, strKnrcode1);

			if (knr1Mst == null) {
				if (strKnrcode1.length() < 10) {
					// O‚W‚P‚O‚S/ / {0} /16/C01025
					strMessageID = "W00224" + "" + "/" + " " + "" + "/" + "" + intCount
							+ "" + "/" + "16" + "/" + "C01025";
					return strMessageID;
				}
				// O‚W‚O‚Q‚Q‚R/C01025/{0}/16/10
				strMessageID = "W00223" + "" + "/" + "C01025" + "" + "/" + "" + intCount + ""
						+ "/" + "16" + "/" + "10";
				return strMessageID;
			}
		}

		// ‰¿ÚÚŠÇ—‚Q
		if (intKnrFlg2 == 0 && !"".equals(strKnrcode2)) {
			// KNR 2 uses segment 17 and field code C01027.
			if (strKnrcode2.length() < 10) {
				// O‚W‚P‚O‚S/ / {0} /17/C01027
				strMessageID = "W00224" + "" + "/" + " " + "" + "/" + "" + intCount
						+ "" + "/" + "17" + "/" + "C01027";
				return strMessageID;
			}
			// O‚W‚O‚Q‚Q‚R/C01027/{0}/17/10
			strMessageID = "W00223" + "" + "/" + "C01027" + "" + "/" + "" + intCount + ""
					+ "/" + "17" + "/" + "10";
			return strMessageID;
		}

		// ‰¿ÚÚŠÇ—‚QÚ‘±”»’è
		if (1 == intKnrFlg2) {
			KNR2_MST knr2Mst = knr2MstDao.getKNR2_MSTByKaicodeKnrcode2(strKaiCode, strKnrcode2);

			if (knr2Mst == null) {
				if (strKnrcode2.length() < 10) {
					// O‚W‚P‚O‚S/ / {0} /17/C01027
					strMessageID = "W00224" + "" + "/" + " " + "" + "/" + "" + intCount
							+ "" + "/" + "17" + "/" + "C01027";
					return strMessageID;
				}
				// O‚W‚O‚Q‚Q‚R/C01027/{0}/17/10
				strMessageID = "W00223" + "" + "/" + "C01027" + "" + "/" + "" + intCount + ""
						+ "/" + "17" + "/" + "10";
				return strMessageID;
			}
		}

		// ‰¿ÚÚŠÇ—‚R
		if (intKnrFlg3 == 0 && !"".equals(strKnrcode3)) {
			// KNR 3 uses segment 18 and field code C01029.
			if (strKnrcode3.length() < 10) {
				// O‚W‚P‚O‚S/ / {0} /18/C01029
				strMessageID = "W00224" + "" + "/" + " " + "" + "/" + "" + intCount
						+ "" + "/" + "18" + "/" + "C01029";
				return strMessageID;
			}
			// O‚W‚O‚Q‚Q‚R/C01029/{0}/18/10
			strMessageID = "W00223" + "" + "/" + "C01029" + "" + "/" + "" + intCount + ""
					+ "/" + "18" + "/" + "10";
			return strMessageID;
		}

		// ‰¿ÚÚŠÇ—‚RÚ‘±”»’è
		if (1 == intKnrFlg3) {
			KNR3_MST knr3Mst = knr3MstDao.getKNR3_MSTByKaicodeKnrcode3(strKaiCode, strKnrcode3);

			if (knr3Mst == null) {
				if (strKnrcode3.length() < 10) {
					// O‚W‚P‚O‚S/ / {0} /18/C01029
					strMessageID = "W00224" + "" + "/" + " " + "" + "/" + "" + intCount
							+ "" + "/" + "18" + "/" + "C01029";
					return strMessageID;
				}
				// O‚W‚O‚Q‚Q‚R/C01029/{0}/18/10
				strMessageID = "W00223" + "" + "/" + "C01029" + "" + "/" + "" + intCount + ""
						+ "/" + "18" + "/" + "10";
				return strMessageID;
			}
		}

		// ‰¿ÚÚŠÇ—‚S
		if (intKnrFlg4 == 0 && !"".equals(strKnrcode4)) {
			// KNR 4 uses segment 19 and field code C01031.
			if (strKnrcode4.length() < 10) {
				// O‚W‚P‚O‚S/ / {0} /19/C01031
				strMessageID = "W00224" + "" + "/" + " " + "" + "/" + "" + intCount
						+ "" + "/" + "19" + "/" + "C01031";
				return strMessageID;
			}
			// O‚W‚O‚Q‚Q‚R/C01031/{0}/19/10
			strMessageID = "W00223" + "" + "/" + "C01031" + "" + "/" + "" + intCount + ""
					+ "/" + "19" + "/" + "10";
			return strMessageID;
		}

		// ‰¿ÚÚŠÇ—‚SÚ‘±”»’è
		if (1 == intKnrFlg4) {
			KNR4_MST knr4Mst = knr4MstDao.getKNR4_MSTByKaicodeKnrcode4(strKaiCode, strKnrcode4);

			if (knr4Mst == null) {
				if (strKnrcode4.length() < 10) {
					// O‚W‚P‚O‚S/ / {0} /19/C01031
					strMessageID = "W00224" + "" + "/" + " " + "" + "/" + "" + intCount
							+ "" + "/" + "19" + "/" + "C01031";
					return strMessageID;
				}
				// O‚W‚O‚Q‚Q‚R/C01031/{0}/19/10
				strMessageID = "W00223" + "" + "/" + "C01031" + "" + "/" + "" + intCount + ""
						+ "/" + "19" + "/" + "10";
				return strMessageID;
			}
		}

		// ‰¿ÚÚŠÇ—‚T
		if (intKnrFlg5 == 0 && !"".equals(strKnrcode5)) {
			// KNR 5 uses segment 20 and field code C01033.
			if (strKnrcode5.length() < 10) {
				// O‚W‚P‚O‚S/ / {0} /20/C01033
				strMessageID = "W00224" + "" + "/" + " " + "" + "/" + "" + intCount
						+ "" + "/" + "20" + "/" + "C01033";
				return strMessageID;
			}
			// O‚W‚O‚Q‚Q‚R/C01033/{0}/20/10
			strMessageID = "W00223" + "" + "/" + "C01033" + "" + "/" + "" + intCount + ""
					+ "/" + "20" + "/" + "10";
			return strMessageID;
		}

		// ‰¿ÚÚŠÇ—‚TÚ‘±”»’è
		if (1 == intKnrFlg5) {
			KNR5_MST knr5Mst = knr5MstDao.getKNR5_MSTByKaicodeKnrcode5(strKaiCode, strKnrcode5);

			if (knr5Mst == null) {
				if (strKnrcode5.length() < 10) {
					// O‚W‚P‚O‚S/ / {0} /20/C01033
					strMessageID = "W00224" + "" + "/" + " " + "" + "/" + "" + intCount
							+ "" + "/" + "20" + "/" + "C01033";
					return strMessageID;
				}
				// O‚W‚O‚Q‚Q‚R/C01033/{0}/20/10
				strMessageID = "W00223" + "" + "/" + "C01033" + "" + "/" + "" + intCount + ""
						+ "/" + "20" + "/" + "10";
				return strMessageID;
			}
		}

		// ‰¿ÚÚŠÇ—‚U
		if (intKnrFlg6 == 0 && !"".equals(strKnrcode6)) {
			// KNR 6 uses segment 21 and field code C01035; it is the last code checked.
			if (strKnrcode6.length() < 10) {
				// O‚W‚P‚O‚S/ / {0} /21/C01035
				strMessageID = "W00224" + "" + "/" + " " + "" + "/" + "" + intCount
						+ "" + "/" + "21" + "/" + "C01035";
				return strMessageID;
			}
			// O‚W‚O‚Q‚Q‚R/C01035/{0}/21/10
			strMessageID = "W00223" + "" + "/" + "C01035" + "" + "/" + "" + intCount + ""
					+ "/" + "21" + "/" + "10";
			return strMessageID;
		}

		// ‰¿ÚÚŠÇ—‚UÚ‘±”»’è
		if (1 == intKnrFlg6) {
			KNR6_MST knr6Mst = knr6MstDao.getKNR6_MSTByKaicodeKnrcode6(strKaiCode, strKnrcode6);

			if (knr6Mst == null) {
				if (strKnrcode6.length() < 10) {
					// O‚W‚P‚O‚S/ / {0} /21/C01035
					strMessageID = "W00224" + "" + "/" + " " + "" + "/" + "" + intCount
							+ "" + "/" + "21" + "/" + "C01035";
					return strMessageID;
				}
				// O‚W‚O‚Q‚Q‚R/C01035/{0}/21/10
				strMessageID = "W00223" + "" + "/" + "C01035" + "" + "/" + "" + intCount + ""
						+ "/" + "21" + "/" + "10";
				return strMessageID;
			}
		}

		// Empty means every level passed, and subjectBeingCheck hands this straight back to its
		// caller.
		return strMessageID;
	}

	/**
	 * •”–åDAO
	 * 
	 * @param bmnMstDao
	 */
	public void setBmnMstDao(BMN_MSTDao bmnMstDao) {
		// Injects the DAO read only by depBeingCheck. Left null, the first depBeingCheck call
		// throws NullPointerException.
		this.bmnMstDao = bmnMstDao;
	}

	/**
	 * •â•ŽDAO
	 * 
	 * @param hkmMstDao
	 */
	public void setHkmMstDao(HKM_MSTDao hkmMstDao) {
		// Used only when intHkmKbn is 1.
		this.hkmMstDao = hkmMstDao;
	}

	/**
	 * ‰ÈŽDDAO
	 * 
	 * @param kmkMstDao
	 */
	public void setKmkMstDao(KMK_MSTDao kmkMstDao) {
		// Read on every subjectBeingCheck call, so it must be set before any subject check runs.
		this.kmkMstDao = kmkMstDao;
	}

	/**
	 * •ªÍ‚PDAO
	 * 
	 * @param knr1MstDao
	 */
	public void setKnr1MstDao(KNR1_MSTDao knr1MstDao) {
		// Used only when intKnrFlg1 is 1; knr2MstDao to knr6MstDao below follow the same rule for
		// their own flags.
		this.knr1MstDao = knr1MstDao;
	}

	/**
	 * •ªÍ‚QDAO
	 * 
	 * @param knr2MstDao
	 */
	public void setKnr2MstDao(KNR2_MSTDao knr2MstDao) {
		this.knr2MstDao = knr2MstDao;
	}

	/**
	 * •ªÍ‚RDAO
	 * 
	 * @param knr3MstDao
	 */
	public void setKnr3MstDao(KNR3_MSTDao knr3MstDao) {
		this.knr3MstDao = knr3MstDao;
	}

	/**
	 * •ªÍ‚SDAO
	 * 
	 * @param knr4MstDao
	 */
	public void setKnr4MstDao(KNR4_MSTDao knr4MstDao) {
		this.knr4MstDao = knr4MstDao;
	}

	/**
	 * •ªÍ‚TDAO
	 * 
	 * @param knr5MstDao
	 */
	public void setKnr5MstDao(KNR5_MSTDao knr5MstDao) {
		this.knr5MstDao = knr5MstDao;
	}

	/**
	 * •ªÍ‚UDAO
	 * 
	 * @param knr6MstDao
	 */
	public void setKnr6MstDao(KNR6_MSTDao knr6MstDao) {
		this.knr6MstDao = knr6MstDao;
	}

	/**
	 * ‘¼ÅŒvƒVƒXƒeƒ€‘Þ“Xˆ—DAO
	 * 
	 * @param triMstDao
	 */
	public void setTriMstDao(TRI_MSTDao triMstDao) {
		// Serves all three TRI searches, for flag values 2, 3 and 4.
		this.triMstDao = triMstDao;
	}

	/**
	 * •”–åDAO
	 * 
	 * @param ukmMstDao
	 */
	public void setUkmMstDao(UKM_MSTDao ukmMstDao) {
		// Used only when an HKM_MST row has set intUkmKbn to 1.
		this.ukmMstDao = ukmMstDao;
	}
}
