package jp.co.zaltefen.trans.master.entity;

import java.io.Serializable;

/**
 * IF_SWK_DAT エンティティ
 */
public class IF_SWK_DAT implements Serializable {

	private static final long serialVersionUID = 1L;

	/** テーブル名 */
	public static final String TABLE = "IF_SWK_DAT";

	private String kAICODE;
	private String sWKDENDATE;
	private String sWKDENNO;
	private String sWKTEKCODE;
	private String sWKUKEDEPCODE;
	private String sWKIRAIDEPCODE;
	private String sWKTEK;
	private String sWKSYOEMPCODE;
	private String sWKSYODATE;
	private String sWKIRAIEMPCODE;
	private String sWKSYSKBN;
	private String sWKDENSYU;
	private int sWKUPDKBN;
	private int sWKKSNKBN;
	private String sWKTRICODE;
	private String sWKEMPCODE;
	private String sWKCURCODE;
	private int sWKDCKBN;
	private int sWKZEIKBN;
	private double sWKZEIKIN;
	private String sWKZEICODE;
	private String sWKGYOTEKCODE;
	private String sWKGYOTEK;
	private String sWKHM1;
	private String sWKHM2;
	private String sWKHM3;
	private String sWKAUTOKBN;
	private String hASDATE;
	private String sWKKKAICODE;
	private String sWKSEINO;
	private double sWKINKIN;
	private String sWKSIHAKBN;
	private String sWKSIHADATEAP;
	private String sWKHOHCODEAP;
	private String sWKHORYUKBN;
	private String sWKTJKCODE;
	private String sWKARDATE;
	private String sWKCBKCODE;
	private String sWKTUKEKBN;
	private double sWKINZEIKIN;
	private String sWKIRAIDATE;
	private String sWKUKEDATE;
	private int sWKGYONO;
	private String sWKKMKCODE;
	private String sWKHKMCODE;
	private String sWKUKMCODE;
	private String sWKDEPCODE;
	private String sWKATKMKCODE;
	private String sWKATHKMCODE;
	private String sWKATUKMCODE;
	private String sWKATDEPCODE;
	private double sWKKIN;
	private double sWKCURRATE;
	private String sWKKNRCODE1;
	private String sWKKNRCODE2;
	private String sWKKNRCODE3;
	private String sWKKNRCODE4;
	private String sWKKNRCODE5;
	private String sWKKNRCODE6;

	/**
	 * @return KAICODE
	 */
	public String getKAICODE() {
		return kAICODE;
	}

	/**
	 * @param kAICODE KAICODE
	 */
	public void setKAICODE(String kAICODE) {
		this.kAICODE = kAICODE;
	}

	/**
	 * @return SWKDENDATE
	 */
	public String getSWKDENDATE() {
		return sWKDENDATE;
	}

	/**
	 * @param sWKDENDATE SWKDENDATE
	 */
	public void setSWKDENDATE(String sWKDENDATE) {
		this.sWKDENDATE = sWKDENDATE;
	}

	/**
	 * @return SWKDENNO
	 */
	public String getSWKDENNO() {
		return sWKDENNO;
	}

	/**
	 * @param sWKDENNO SWKDENNO
	 */
	public void setSWKDENNO(String sWKDENNO) {
		this.sWKDENNO = sWKDENNO;
	}

	/**
	 * @return SWKTEKCODE
	 */
	public String getSWKTEKCODE() {
		return sWKTEKCODE;
	}

	/**
	 * @param sWKTEKCODE SWKTEKCODE
	 */
	public void setSWKTEKCODE(String sWKTEKCODE) {
		this.sWKTEKCODE = sWKTEKCODE;
	}

	/**
	 * @return SWKUKEDEPCODE
	 */
	public String getSWKUKEDEPCODE() {
		return sWKUKEDEPCODE;
	}

	/**
	 * @param sWKUKEDEPCODE SWKUKEDEPCODE
	 */
	public void setSWKUKEDEPCODE(String sWKUKEDEPCODE) {
		this.sWKUKEDEPCODE = sWKUKEDEPCODE;
	}

	/**
	 * @return SWKIRAIDEPCODE
	 */
	public String getSWKIRAIDEPCODE() {
		return sWKIRAIDEPCODE;
	}

	/**
	 * @param sWKIRAIDEPCODE SWKIRAIDEPCODE
	 */
	public void setSWKIRAIDEPCODE(String sWKIRAIDEPCODE) {
		this.sWKIRAIDEPCODE = sWKIRAIDEPCODE;
	}

	/**
	 * @return SWKTEK
	 */
	public String getSWKTEK() {
		return sWKTEK;
	}

	/**
	 * @param sWKTEK SWKTEK
	 */
	public void setSWKTEK(String sWKTEK) {
		this.sWKTEK = sWKTEK;
	}

	/**
	 * @return SWKSYOEMPCODE
	 */
	public String getSWKSYOEMPCODE() {
		return sWKSYOEMPCODE;
	}

	/**
	 * @param sWKSYOEMPCODE SWKSYOEMPCODE
	 */
	public void setSWKSYOEMPCODE(String sWKSYOEMPCODE) {
		this.sWKSYOEMPCODE = sWKSYOEMPCODE;
	}

	/**
	 * @return SWKSYODATE
	 */
	public String getSWKSYODATE() {
		return sWKSYODATE;
	}

	/**
	 * @param sWKSYODATE SWKSYODATE
	 */
	public void setSWKSYODATE(String sWKSYODATE) {
		this.sWKSYODATE = sWKSYODATE;
	}

	/**
	 * @return SWKIRAIEMPCODE
	 */
	public String getSWKIRAIEMPCODE() {
		return sWKIRAIEMPCODE;
	}

	/**
	 * @param sWKIRAIEMPCODE SWKIRAIEMPCODE
	 */
	public void setSWKIRAIEMPCODE(String sWKIRAIEMPCODE) {
		this.sWKIRAIEMPCODE = sWKIRAIEMPCODE;
	}

	/**
	 * @return SWKSYSKBN
	 */
	public String getSWKSYSKBN() {
		return sWKSYSKBN;
	}

	/**
	 * @param sWKSYSKBN SWKSYSKBN
	 */
	public void setSWKSYSKBN(String sWKSYSKBN) {
		this.sWKSYSKBN = sWKSYSKBN;
	}

	/**
	 * @return SWKDENSYU
	 */
	public String getSWKDENSYU() {
		return sWKDENSYU;
	}

	/**
	 * @param sWKDENSYU SWKDENSYU
	 */
	public void setSWKDENSYU(String sWKDENSYU) {
		this.sWKDENSYU = sWKDENSYU;
	}

	/**
	 * @return SWKUPDKBN
	 */
	public int getSWKUPDKBN() {
		return sWKUPDKBN;
	}

	/**
	 * @param sWKUPDKBN SWKUPDKBN
	 */
	public void setSWKUPDKBN(int sWKUPDKBN) {
		this.sWKUPDKBN = sWKUPDKBN;
	}

	/**
	 * @return SWKKSNKBN
	 */
	public int getSWKKSNKBN() {
		return sWKKSNKBN;
	}

	/**
	 * @param sWKKSNKBN SWKKSNKBN
	 */
	public void setSWKKSNKBN(int sWKKSNKBN) {
		this.sWKKSNKBN = sWKKSNKBN;
	}

	/**
	 * @return SWKTRICODE
	 */
	public String getSWKTRICODE() {
		return sWKTRICODE;
	}

	/**
	 * @param sWKTRICODE SWKTRICODE
	 */
	public void setSWKTRICODE(String sWKTRICODE) {
		this.sWKTRICODE = sWKTRICODE;
	}

	/**
	 * @return SWKEMPCODE
	 */
	public String getSWKEMPCODE() {
		return sWKEMPCODE;
	}

	/**
	 * @param sWKEMPCODE SWKEMPCODE
	 */
	public void setSWKEMPCODE(String sWKEMPCODE) {
		this.sWKEMPCODE = sWKEMPCODE;
	}

	/**
	 * @return SWKCURCODE
	 */
	public String getSWKCURCODE() {
		return sWKCURCODE;
	}

	/**
	 * @param sWKCURCODE SWKCURCODE
	 */
	public void setSWKCURCODE(String sWKCURCODE) {
		this.sWKCURCODE = sWKCURCODE;
	}

	/**
	 * @return SWKDCKBN
	 */
	public int getSWKDCKBN() {
		return sWKDCKBN;
	}

	/**
	 * @param sWKDCKBN SWKDCKBN
	 */
	public void setSWKDCKBN(int sWKDCKBN) {
		this.sWKDCKBN = sWKDCKBN;
	}

	/**
	 * @return SWKZEIKBN
	 */
	public int getSWKZEIKBN() {
		return sWKZEIKBN;
	}

	/**
	 * @param sWKZEIKBN SWKZEIKBN
	 */
	public void setSWKZEIKBN(int sWKZEIKBN) {
		this.sWKZEIKBN = sWKZEIKBN;
	}

	/**
	 * @return SWKZEIKIN
	 */
	public double getSWKZEIKIN() {
		return sWKZEIKIN;
	}

	/**
	 * @param sWKZEIKIN SWKZEIKIN
	 */
	public void setSWKZEIKIN(double sWKZEIKIN) {
		this.sWKZEIKIN = sWKZEIKIN;
	}

	/**
	 * @return SWKZEICODE
	 */
	public String getSWKZEICODE() {
		return sWKZEICODE;
	}

	/**
	 * @param sWKZEICODE SWKZEICODE
	 */
	public void setSWKZEICODE(String sWKZEICODE) {
		this.sWKZEICODE = sWKZEICODE;
	}

	/**
	 * @return SWKGYOTEKCODE
	 */
	public String getSWKGYOTEKCODE() {
		return sWKGYOTEKCODE;
	}

	/**
	 * @param sWKGYOTEKCODE SWKGYOTEKCODE
	 */
	public void setSWKGYOTEKCODE(String sWKGYOTEKCODE) {
		this.sWKGYOTEKCODE = sWKGYOTEKCODE;
	}

	/**
	 * @return SWKGYOTEK
	 */
	public String getSWKGYOTEK() {
		return sWKGYOTEK;
	}

	/**
	 * @param sWKGYOTEK SWKGYOTEK
	 */
	public void setSWKGYOTEK(String sWKGYOTEK) {
		this.sWKGYOTEK = sWKGYOTEK;
	}

	/**
	 * @return SWKHM1
	 */
	public String getSWKHM1() {
		return sWKHM1;
	}

	/**
	 * @param sWKHM1 SWKHM1
	 */
	public void setSWKHM1(String sWKHM1) {
		this.sWKHM1 = sWKHM1;
	}

	/**
	 * @return SWKHM2
	 */
	public String getSWKHM2() {
		return sWKHM2;
	}

	/**
	 * @param sWKHM2 SWKHM2
	 */
	public void setSWKHM2(String sWKHM2) {
		this.sWKHM2 = sWKHM2;
	}

	/**
	 * @return SWKHM3
	 */
	public String getSWKHM3() {
		return sWKHM3;
	}

	/**
	 * @param sWKHM3 SWKHM3
	 */
	public void setSWKHM3(String sWKHM3) {
		this.sWKHM3 = sWKHM3;
	}

	/**
	 * @return SWKAUTOKBN
	 */
	public String getSWKAUTOKBN() {
		return sWKAUTOKBN;
	}

	/**
	 * @param sWKAUTOKBN SWKAUTOKBN
	 */
	public void setSWKAUTOKBN(String sWKAUTOKBN) {
		this.sWKAUTOKBN = sWKAUTOKBN;
	}

	/**
	 * @return HASDATE
	 */
	public String getHASDATE() {
		return hASDATE;
	}

	/**
	 * @param hASDATE HASDATE
	 */
	public void setHASDATE(String hASDATE) {
		this.hASDATE = hASDATE;
	}

	/**
	 * @return SWKKKAICODE
	 */
	public String getSWKKKAICODE() {
		return sWKKKAICODE;
	}

	/**
	 * @param sWKKKAICODE SWKKKAICODE
	 */
	public void setSWKKKAICODE(String sWKKKAICODE) {
		this.sWKKKAICODE = sWKKKAICODE;
	}

	/**
	 * @return SWKSEINO
	 */
	public String getSWKSEINO() {
		return sWKSEINO;
	}

	/**
	 * @param sWKSEINO SWKSEINO
	 */
	public void setSWKSEINO(String sWKSEINO) {
		this.sWKSEINO = sWKSEINO;
	}

	/**
	 * @return SWKINKIN
	 */
	public double getSWKINKIN() {
		return sWKINKIN;
	}

	/**
	 * @param sWKINKIN SWKINKIN
	 */
	public void setSWKINKIN(double sWKINKIN) {
		this.sWKINKIN = sWKINKIN;
	}

	/**
	 * @return SWKSIHAKBN
	 */
	public String getSWKSIHAKBN() {
		return sWKSIHAKBN;
	}

	/**
	 * @param sWKSIHAKBN SWKSIHAKBN
	 */
	public void setSWKSIHAKBN(String sWKSIHAKBN) {
		this.sWKSIHAKBN = sWKSIHAKBN;
	}

	/**
	 * @return SWKSIHADATEAP
	 */
	public String getSWKSIHADATEAP() {
		return sWKSIHADATEAP;
	}

	/**
	 * @param sWKSIHADATEAP SWKSIHADATEAP
	 */
	public void setSWKSIHADATEAP(String sWKSIHADATEAP) {
		this.sWKSIHADATEAP = sWKSIHADATEAP;
	}

	/**
	 * @return SWKHOHCODEAP
	 */
	public String getSWKHOHCODEAP() {
		return sWKHOHCODEAP;
	}

	/**
	 * @param sWKHOHCODEAP SWKHOHCODEAP
	 */
	public void setSWKHOHCODEAP(String sWKHOHCODEAP) {
		this.sWKHOHCODEAP = sWKHOHCODEAP;
	}

	/**
	 * @return SWKHORYUKBN
	 */
	public String getSWKHORYUKBN() {
		return sWKHORYUKBN;
	}

	/**
	 * @param sWKHORYUKBN SWKHORYUKBN
	 */
	public void setSWKHORYUKBN(String sWKHORYUKBN) {
		this.sWKHORYUKBN = sWKHORYUKBN;
	}

	/**
	 * @return SWKTJKCODE
	 */
	public String getSWKTJKCODE() {
		return sWKTJKCODE;
	}

	/**
	 * @param sWKTJKCODE SWKTJKCODE
	 */
	public void setSWKTJKCODE(String sWKTJKCODE) {
		this.sWKTJKCODE = sWKTJKCODE;
	}

	/**
	 * @return SWKARDATE
	 */
	public String getSWKARDATE() {
		return sWKARDATE;
	}

	/**
	 * @param sWKARDATE SWKARDATE
	 */
	public void setSWKARDATE(String sWKARDATE) {
		this.sWKARDATE = sWKARDATE;
	}

	/**
	 * @return SWKCBKCODE
	 */
	public String getSWKCBKCODE() {
		return sWKCBKCODE;
	}

	/**
	 * @param sWKCBKCODE SWKCBKCODE
	 */
	public void setSWKCBKCODE(String sWKCBKCODE) {
		this.sWKCBKCODE = sWKCBKCODE;
	}

	/**
	 * @return SWKTUKEKBN
	 */
	public String getSWKTUKEKBN() {
		return sWKTUKEKBN;
	}

	/**
	 * @param sWKTUKEKBN SWKTUKEKBN
	 */
	public void setSWKTUKEKBN(String sWKTUKEKBN) {
		this.sWKTUKEKBN = sWKTUKEKBN;
	}

	/**
	 * @return SWKINZEIKIN
	 */
	public double getSWKINZEIKIN() {
		return sWKINZEIKIN;
	}

	/**
	 * @param sWKINZEIKIN SWKINZEIKIN
	 */
	public void setSWKINZEIKIN(double sWKINZEIKIN) {
		this.sWKINZEIKIN = sWKINZEIKIN;
	}

	/**
	 * @return SWKIRAIDATE
	 */
	public String getSWKIRAIDATE() {
		return sWKIRAIDATE;
	}

	/**
	 * @param sWKIRAIDATE SWKIRAIDATE
	 */
	public void setSWKIRAIDATE(String sWKIRAIDATE) {
		this.sWKIRAIDATE = sWKIRAIDATE;
	}

	/**
	 * @return SWKUKEDATE
	 */
	public String getSWKUKEDATE() {
		return sWKUKEDATE;
	}

	/**
	 * @param sWKUKEDATE SWKUKEDATE
	 */
	public void setSWKUKEDATE(String sWKUKEDATE) {
		this.sWKUKEDATE = sWKUKEDATE;
	}

	/**
	 * @return SWKGYONO
	 */
	public int getSWKGYONO() {
		return sWKGYONO;
	}

	/**
	 * @param sWKGYONO SWKGYONO
	 */
	public void setSWKGYONO(int sWKGYONO) {
		this.sWKGYONO = sWKGYONO;
	}

	/**
	 * @return SWKKMKCODE
	 */
	public String getSWKKMKCODE() {
		return sWKKMKCODE;
	}

	/**
	 * @param sWKKMKCODE SWKKMKCODE
	 */
	public void setSWKKMKCODE(String sWKKMKCODE) {
		this.sWKKMKCODE = sWKKMKCODE;
	}

	/**
	 * @return SWKHKMCODE
	 */
	public String getSWKHKMCODE() {
		return sWKHKMCODE;
	}

	/**
	 * @param sWKHKMCODE SWKHKMCODE
	 */
	public void setSWKHKMCODE(String sWKHKMCODE) {
		this.sWKHKMCODE = sWKHKMCODE;
	}

	/**
	 * @return SWKUKMCODE
	 */
	public String getSWKUKMCODE() {
		return sWKUKMCODE;
	}

	/**
	 * @param sWKUKMCODE SWKUKMCODE
	 */
	public void setSWKUKMCODE(String sWKUKMCODE) {
		this.sWKUKMCODE = sWKUKMCODE;
	}

	/**
	 * @return SWKDEPCODE
	 */
	public String getSWKDEPCODE() {
		return sWKDEPCODE;
	}

	/**
	 * @param sWKDEPCODE SWKDEPCODE
	 */
	public void setSWKDEPCODE(String sWKDEPCODE) {
		this.sWKDEPCODE = sWKDEPCODE;
	}

	/**
	 * @return SWKATKMKCODE
	 */
	public String getSWKATKMKCODE() {
		return sWKATKMKCODE;
	}

	/**
	 * @param sWKATKMKCODE SWKATKMKCODE
	 */
	public void setSWKATKMKCODE(String sWKATKMKCODE) {
		this.sWKATKMKCODE = sWKATKMKCODE;
	}

	/**
	 * @return SWKATHKMCODE
	 */
	public String getSWKATHKMCODE() {
		return sWKATHKMCODE;
	}

	/**
	 * @param sWKATHKMCODE SWKATHKMCODE
	 */
	public void setSWKATHKMCODE(String sWKATHKMCODE) {
		this.sWKATHKMCODE = sWKATHKMCODE;
	}

	/**
	 * @return SWKATUKMCODE
	 */
	public String getSWKATUKMCODE() {
		return sWKATUKMCODE;
	}

	/**
	 * @param sWKATUKMCODE SWKATUKMCODE
	 */
	public void setSWKATUKMCODE(String sWKATUKMCODE) {
		this.sWKATUKMCODE = sWKATUKMCODE;
	}

	/**
	 * @return SWKATDEPCODE
	 */
	public String getSWKATDEPCODE() {
		return sWKATDEPCODE;
	}

	/**
	 * @param sWKATDEPCODE SWKATDEPCODE
	 */
	public void setSWKATDEPCODE(String sWKATDEPCODE) {
		this.sWKATDEPCODE = sWKATDEPCODE;
	}

	/**
	 * @return SWKKIN
	 */
	public double getSWKKIN() {
		return sWKKIN;
	}

	/**
	 * @param sWKKIN SWKKIN
	 */
	public void setSWKKIN(double sWKKIN) {
		this.sWKKIN = sWKKIN;
	}

	/**
	 * @return SWKCURRATE
	 */
	public double getSWKCURRATE() {
		return sWKCURRATE;
	}

	/**
	 * @param sWKCURRATE SWKCURRATE
	 */
	public void setSWKCURRATE(double sWKCURRATE) {
		this.sWKCURRATE = sWKCURRATE;
	}

	/**
	 * @return SWKKNRCODE1
	 */
	public String getSWKKNRCODE1() {
		return sWKKNRCODE1;
	}

	/**
	 * @param sWKKNRCODE1 SWKKNRCODE1
	 */
	public void setSWKKNRCODE1(String sWKKNRCODE1) {
		this.sWKKNRCODE1 = sWKKNRCODE1;
	}

	/**
	 * @return SWKKNRCODE2
	 */
	public String getSWKKNRCODE2() {
		return sWKKNRCODE2;
	}

	/**
	 * @param sWKKNRCODE2 SWKKNRCODE2
	 */
	public void setSWKKNRCODE2(String sWKKNRCODE2) {
		this.sWKKNRCODE2 = sWKKNRCODE2;
	}

	/**
	 * @return SWKKNRCODE3
	 */
	public String getSWKKNRCODE3() {
		return sWKKNRCODE3;
	}

	/**
	 * @param sWKKNRCODE3 SWKKNRCODE3
	 */
	public void setSWKKNRCODE3(String sWKKNRCODE3) {
		this.sWKKNRCODE3 = sWKKNRCODE3;
	}

	/**
	 * @return SWKKNRCODE4
	 */
	public String getSWKKNRCODE4() {
		return sWKKNRCODE4;
	}

	/**
	 * @param sWKKNRCODE4 SWKKNRCODE4
	 */
	public void setSWKKNRCODE4(String sWKKNRCODE4) {
		this.sWKKNRCODE4 = sWKKNRCODE4;
	}

	/**
	 * @return SWKKNRCODE5
	 */
	public String getSWKKNRCODE5() {
		return sWKKNRCODE5;
	}

	/**
	 * @param sWKKNRCODE5 SWKKNRCODE5
	 */
	public void setSWKKNRCODE5(String sWKKNRCODE5) {
		this.sWKKNRCODE5 = sWKKNRCODE5;
	}

	/**
	 * @return SWKKNRCODE6
	 */
	public String getSWKKNRCODE6() {
		return sWKKNRCODE6;
	}

	/**
	 * @param sWKKNRCODE6 SWKKNRCODE6
	 */
	public void setSWKKNRCODE6(String sWKKNRCODE6) {
		this.sWKKNRCODE6 = sWKKNRCODE6;
	}
}
