SELECT * FROM UKM_MST
WHERE KAI_CODE = /*kaiCode*/'001' AND KMK_CODE = /*kmkCode*/'01' AND HKM_CODE = /*hkmCode*/'01'
/*IF ukmCode != null && ukmCode != ""*/AND UKM_CODE LIKE /*ukmCode*/'a' || '%'/*END*/
/*IF ukmName != null && ukmName != ""*/AND UKM_NAME_S LIKE '%' || /*ukmName*/'a' || '%'/*END*/
/*IF ukmName_K != null && ukmName_K != ""*/AND UKM_NAME_K LIKE '%' || /*ukmName_K*/'a' || '%'/*END*/
/*IF slipDate != null*/AND NVL(STR_DATE, /*slipDate*/'2000-01-01') <= /*slipDate*/'2000-01-01'
	AND NVL(END_DATE, /*slipDate*/'2000-01-01') >= /*slipDate*/'2000-01-01'/*END*/
/*IF nyuKin != null && nyuKin != ""*/AND GL_FLG_1 = /*nyuKin*/'1'/*END*/
/*IF shutsuKin != null && shutsuKin != ""*/AND GL_FLG_2 = /*shutsuKin*/'1'/*END*/
/*IF furikaeFlg != null && furikaeFlg != ""*/AND GL_FLG_3 = /*furikaeFlg*/'1'/*END*/
/*IF keihiFlg != null && keihiFlg != ""*/AND AP_FLG_1 = /*keihiFlg*/'1'/*END*/
/*IF saimuFlg != null && saimuFlg != ""*/AND AP_FLG_2 = /*saimuFlg*/'1'/*END*/
/*IF saikenFlg != null && saikenFlg != ""*/AND AR_FLG_1 = /*saikenFlg*/'1'/*END*/
/*IF saikesiFlg != null && saikesiFlg != ""*/AND AR_FLG_2 = /*saikesiFlg*/'1'/*END*/
/*IF sisanFlg != null && sisanFlg != ""*/AND FA_FLG_1 = /*sisanFlg*/'1'/*END*/
/*IF siharaiFlg != null && siharaiFlg != ""*/AND FA_FLG_2 = /*siharaiFlg*/'1'/*END*/
/*IF startCode != null && startCode != ""*/AND UKM_CODE >= /*startCode*/'0001'/*END*/
/*IF endCode != null && endCode != ""*/AND UKM_CODE <= /*endCode*/'9999'/*END*/
ORDER BY UKM_CODE
