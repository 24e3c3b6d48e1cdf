SELECT t.TRI_NAME_S AS TRINAMES, d.SWK_TRI_CODE AS SWKTRICODE, d.SWK_DEN_NO AS SWKDENNO,
	TO_CHAR(d.SWK_DEN_DATE, 'YYYY/MM/DD') AS SWKDENDATE, d.SWK_CUR_CODE AS SWKCURCODE, TO_CHAR(d.SWK_IN_KIN) AS SWKINKIN,
	TO_CHAR(d.SWK_CUR_RATE) AS SWKCURRATE, TO_CHAR(CASE WHEN d.SWK_DC_KBN = 0 THEN d.SWK_KIN ELSE 0 END) AS KARIKATA,
	TO_CHAR(CASE WHEN d.SWK_DC_KBN = 1 THEN d.SWK_KIN ELSE 0 END) AS KASIKATA, h.HKM_NAME_S AS HKMNAMES,
	n1.KNR_NAME_S_1 AS KNRNAMES1,
	n2.KNR_NAME_S_2 AS KNRNAMES2,
	n3.KNR_NAME_S_3 AS KNRNAMES3,
	n4.KNR_NAME_S_4 AS KNRNAMES4,
	n5.KNR_NAME_S_5 AS KNRNAMES5,
	n6.KNR_NAME_S_6 AS KNRNAMES6,
	TO_CHAR(NVL(d.SWK_KESI_KBN, 0)) AS SWKKESIKBN, TO_CHAR(d.SWK_GYO_NO) AS SWKGYONO, d.SWK_KMK_CODE AS SWKKMKCODE,
	d.SWK_HKM_CODE AS SWKHKMCODE, d.SWK_UKM_CODE AS SWKKMCODE, d.SWK_DEP_CODE AS SWKDEPCODE,
	d.SWK_GYO_TEK_CODE AS SWKGYOTEKCODE, d.SWK_KNR_CODE_1 AS SWKKNRCODE1, d.SWK_KNR_CODE_2 AS SWKKNRCODE2, d.SWK_KNR_CODE_3 AS SWKKNRCODE3, d.SWK_KNR_CODE_4 AS SWKKNRCODE4, d.SWK_KNR_CODE_5 AS SWKKNRCODE5, d.SWK_KNR_CODE_6 AS SWKKNRCODE6, TO_CHAR(c.DEC_KETA) AS DECKETA, TO_CHAR(d.SWK_DC_KBN) AS SWKDCKBN
FROM SWK_DTL d
LEFT JOIN TRI_MST t ON t.KAI_CODE = d.KAI_CODE AND t.TRI_CODE = d.SWK_TRI_CODE
LEFT JOIN HKM_MST h ON h.KAI_CODE = d.KAI_CODE AND h.KMK_CODE = d.SWK_KMK_CODE AND h.HKM_CODE = d.SWK_HKM_CODE
LEFT JOIN CUR_MST c ON c.KAI_CODE = d.KAI_CODE AND c.CUR_CODE = d.SWK_CUR_CODE
LEFT JOIN KNR1_MST n1 ON n1.KAI_CODE = d.KAI_CODE AND n1.KNR_CODE_1 = d.SWK_KNR_CODE_1
LEFT JOIN KNR2_MST n2 ON n2.KAI_CODE = d.KAI_CODE AND n2.KNR_CODE_2 = d.SWK_KNR_CODE_2
LEFT JOIN KNR3_MST n3 ON n3.KAI_CODE = d.KAI_CODE AND n3.KNR_CODE_3 = d.SWK_KNR_CODE_3
LEFT JOIN KNR4_MST n4 ON n4.KAI_CODE = d.KAI_CODE AND n4.KNR_CODE_4 = d.SWK_KNR_CODE_4
LEFT JOIN KNR5_MST n5 ON n5.KAI_CODE = d.KAI_CODE AND n5.KNR_CODE_5 = d.SWK_KNR_CODE_5
LEFT JOIN KNR6_MST n6 ON n6.KAI_CODE = d.KAI_CODE AND n6.KNR_CODE_6 = d.SWK_KNR_CODE_6
WHERE d.KAI_CODE = /*kaiCode*/'001' AND d.SWK_KMK_CODE = /*kmkCode*/'01'
AND d.SWK_KESI_DEN_NO = /*slipNumber*/'0'
/*IF formerSlipDate != null*/AND d.SWK_DEN_DATE <= /*formerSlipDate*/'2099-12-31'/*END*/
/*IF hkmCode != null && hkmCode != ""*/AND d.SWK_HKM_CODE = /*hkmCode*/'01'/*END*/
/*IF ukmCode != null && ukmCode != ""*/AND d.SWK_UKM_CODE = /*ukmCode*/'01'/*END*/
/*IF triCode != null && triCode != ""*/AND d.SWK_TRI_CODE = /*triCode*/'01'/*END*/
/*IF knrCode1 != null && knrCode1 != ""*/AND d.SWK_KNR_CODE_1 = /*knrCode1*/'01'/*END*/
/*IF knrCode2 != null && knrCode2 != ""*/AND d.SWK_KNR_CODE_2 = /*knrCode2*/'01'/*END*/
/*IF knrCode3 != null && knrCode3 != ""*/AND d.SWK_KNR_CODE_3 = /*knrCode3*/'01'/*END*/
/*IF knrCode4 != null && knrCode4 != ""*/AND d.SWK_KNR_CODE_4 = /*knrCode4*/'01'/*END*/
/*IF knrCode5 != null && knrCode5 != ""*/AND d.SWK_KNR_CODE_5 = /*knrCode5*/'01'/*END*/
/*IF knrCode6 != null && knrCode6 != ""*/AND d.SWK_KNR_CODE_6 = /*knrCode6*/'01'/*END*/
ORDER BY
	CASE WHEN /*firstSorting*/'a' = /*customerCd*/'a' THEN d.SWK_TRI_CODE WHEN /*firstSorting*/'a' = /*customerNm*/'a' THEN t.TRI_NAME_S
		WHEN /*firstSorting*/'a' = /*slipNo*/'a' THEN d.SWK_DEN_NO WHEN /*firstSorting*/'a' = /*curCd*/'a' THEN d.SWK_CUR_CODE END,
	CASE WHEN /*firstSorting*/'a' = /*slipDate*/'a' THEN d.SWK_DEN_DATE END,
	CASE WHEN /*firstSorting*/'a' = /*transKin*/'a' THEN d.SWK_IN_KIN WHEN /*firstSorting*/'a' = /*rate*/'a' THEN d.SWK_CUR_RATE
		WHEN /*firstSorting*/'a' = /*debit*/'a' THEN CASE WHEN d.SWK_DC_KBN = 0 THEN d.SWK_KIN END
		WHEN /*firstSorting*/'a' = /*credit*/'a' THEN CASE WHEN d.SWK_DC_KBN = 1 THEN d.SWK_KIN END END,
	CASE WHEN /*secondSorting*/'a' = /*customerCd*/'a' THEN d.SWK_TRI_CODE WHEN /*secondSorting*/'a' = /*customerNm*/'a' THEN t.TRI_NAME_S
		WHEN /*secondSorting*/'a' = /*slipNo*/'a' THEN d.SWK_DEN_NO WHEN /*secondSorting*/'a' = /*curCd*/'a' THEN d.SWK_CUR_CODE END,
	CASE WHEN /*secondSorting*/'a' = /*slipDate*/'a' THEN d.SWK_DEN_DATE END,
	CASE WHEN /*secondSorting*/'a' = /*transKin*/'a' THEN d.SWK_IN_KIN WHEN /*secondSorting*/'a' = /*rate*/'a' THEN d.SWK_CUR_RATE
		WHEN /*secondSorting*/'a' = /*debit*/'a' THEN CASE WHEN d.SWK_DC_KBN = 0 THEN d.SWK_KIN END
		WHEN /*secondSorting*/'a' = /*credit*/'a' THEN CASE WHEN d.SWK_DC_KBN = 1 THEN d.SWK_KIN END END,
	CASE WHEN /*thirdSorting*/'a' = /*customerCd*/'a' THEN d.SWK_TRI_CODE WHEN /*thirdSorting*/'a' = /*customerNm*/'a' THEN t.TRI_NAME_S
		WHEN /*thirdSorting*/'a' = /*slipNo*/'a' THEN d.SWK_DEN_NO WHEN /*thirdSorting*/'a' = /*curCd*/'a' THEN d.SWK_CUR_CODE END,
	CASE WHEN /*thirdSorting*/'a' = /*slipDate*/'a' THEN d.SWK_DEN_DATE END,
	CASE WHEN /*thirdSorting*/'a' = /*transKin*/'a' THEN d.SWK_IN_KIN WHEN /*thirdSorting*/'a' = /*rate*/'a' THEN d.SWK_CUR_RATE
		WHEN /*thirdSorting*/'a' = /*debit*/'a' THEN CASE WHEN d.SWK_DC_KBN = 0 THEN d.SWK_KIN END
		WHEN /*thirdSorting*/'a' = /*credit*/'a' THEN CASE WHEN d.SWK_DC_KBN = 1 THEN d.SWK_KIN END END,
	d.SWK_DEN_DATE, d.SWK_DEN_NO, d.SWK_GYO_NO
