SELECT hfr.*, cur.DEC_KETA, cbk.CUR_CODE, cbk.CBK_YKN_KBN, cbk.CBK_YKN_NO
FROM AP_HFR_DAT hfr
	LEFT OUTER JOIN AP_CBK_MST cbk ON cbk.KAI_CODE = hfr.KAI_CODE AND cbk.CBK_CBK_CODE = hfr.HFR_CBK_CODE
	LEFT OUTER JOIN CUR_MST cur ON cur.KAI_CODE = hfr.KAI_CODE AND cur.CUR_CODE = hfr.HFR_CUR_CODE
WHERE hfr.KAI_CODE = /*kaiCode*/'001' AND hfr.HFR_UTK_NO = /*utkNo*/'1' AND hfr.HFR_CBK_CODE = /*cbkCode*/'01'
/*IF hohCode != null && hohCode != ""*/AND hfr.HFR_HOH_CODE = /*hohCode*/'01'/*END*/
AND hfr.UPD_DATE IS NULL
ORDER BY hfr.HFR_G_TRI_NO
