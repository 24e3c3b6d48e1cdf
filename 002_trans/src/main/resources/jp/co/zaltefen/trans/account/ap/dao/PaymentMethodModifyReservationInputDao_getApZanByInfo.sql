SELECT zan.*, zan.ZAN_INP_DATE,
	cur.DEC_KETA AS DEC_KETA1, base.DEC_KETA AS DEC_KETA2,
	bmn.DEP_NAME_S, kmk.KMK_NAME_S, hoh.HOH_HOH_NAME,
	cbkbnk.BNK_NAME_S AS CBK_BNK_NAME_S, cbkbnk.BNK_STN_NAME_S AS CBK_BNK_STN_NAME_S, cbk.CBK_YKN_KBN, cbk.CBK_YKN_NO,
	sjbnk.BNK_NAME_S, sjbnk.BNK_STN_NAME_S, sj.YKN_KBN, sj.YKN_NO
FROM AP_ZAN zan
	LEFT OUTER JOIN CUR_MST cur ON cur.KAI_CODE = zan.KAI_CODE AND cur.CUR_CODE = zan.ZAN_CUR_CODE
	LEFT OUTER JOIN CMP_MST cmp ON cmp.KAI_CODE = zan.KAI_CODE
	LEFT OUTER JOIN CUR_MST base ON base.KAI_CODE = zan.KAI_CODE AND base.CUR_CODE = cmp.CUR_CODE
	LEFT OUTER JOIN BMN_MST bmn ON bmn.KAI_CODE = zan.KAI_CODE AND bmn.DEP_CODE = zan.ZAN_DEP_CODE
	LEFT OUTER JOIN KMK_MST kmk ON kmk.KAI_CODE = zan.KAI_CODE AND kmk.KMK_CODE = zan.ZAN_KMK_CODE
	LEFT OUTER JOIN AP_HOH_MST hoh ON hoh.KAI_CODE = zan.KAI_CODE AND hoh.HOH_HOH_CODE = zan.ZAN_HOH_CODE
	LEFT OUTER JOIN AP_CBK_MST cbk ON cbk.KAI_CODE = zan.KAI_CODE AND cbk.CBK_CBK_CODE = zan.ZAN_FURI_CBK_CODE
	LEFT OUTER JOIN BNK_MST cbkbnk ON cbkbnk.BNK_CODE = cbk.CBK_BNK_CODE AND cbkbnk.BNK_STN_CODE = cbk.CBK_STN_CODE
	LEFT OUTER JOIN TRI_SJ_MST sj ON sj.KAI_CODE = zan.KAI_CODE AND sj.TRI_CODE = zan.ZAN_SIHA_CODE AND sj.TJK_CODE = zan.ZAN_TJK_CODE
	LEFT OUTER JOIN BNK_MST sjbnk ON sjbnk.BNK_CODE = sj.BNK_CODE AND sjbnk.BNK_STN_CODE = sj.BNK_STN_CODE
WHERE zan.KAI_CODE = /*kaiCode*/'001' AND zan.ZAN_KESAI_KBN = 0
/*IF shihaCode != null && shihaCode != ""*/AND zan.ZAN_SIHA_CODE = /*shihaCode*/'T'/*END*/
/*IF depCode != null && depCode != ""*/AND zan.ZAN_DEP_CODE = /*depCode*/'D'/*END*/
/*IF denNo != null && denNo != ""*/AND zan.ZAN_DEN_NO = /*denNo*/'D'/*END*/
/*IF seiNo != null && seiNo != ""*/AND zan.ZAN_SEI_NO = /*seiNo*/'S'/*END*/
/*IF sihaDate != null*/AND zan.ZAN_SIHA_DATE = /*sihaDate*/'2000/01/01'/*END*/
ORDER BY zan.ZAN_SIHA_CODE, zan.ZAN_DEN_NO, zan.ZAN_GYO_NO
