SELECT * FROM PC_UKM_MST
/*BEGIN*/WHERE
/*IF kaiCode != null && kaiCode != ""*/AND KAI_CODE = /*kaiCode*/'0'/*END*/
/*IF kmkCode != null && kmkCode != ""*/AND KMK_CODE = /*kmkCode*/'0'/*END*/
/*IF hkmCode != null && hkmCode != ""*/AND HKM_CODE = /*hkmCode*/'0'/*END*/
/*IF ukmCode != null && ukmCode != ""*/AND UKM_CODE LIKE /*ukmCode*/'0'/*END*/
/*IF ukmName_S != null && ukmName_S != ""*/AND UKM_NAME_S LIKE /*ukmName_S*/'0'/*END*/
/*IF ukmName_K != null && ukmName_K != ""*/AND UKM_NAME_K LIKE /*ukmName_K*/'0'/*END*/
/*IF beginCode != null && beginCode != ""*/AND UKM_CODE >= /*beginCode*/'0'/*END*/
/*IF endCode != null && endCode != ""*/AND UKM_CODE <= /*endCode*/'0'/*END*/
/*END*/
ORDER BY UKM_CODE
