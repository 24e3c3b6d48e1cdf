SELECT * FROM PC_HKM_MST
/*BEGIN*/WHERE
/*IF kaiCode != null && kaiCode != ""*/AND KAI_CODE = /*kaiCode*/'0'/*END*/
/*IF kmkCode != null && kmkCode != ""*/AND KMK_CODE = /*kmkCode*/'0'/*END*/
/*IF hkmCode != null && hkmCode != ""*/AND HKM_CODE LIKE /*hkmCode*/'0'/*END*/
/*IF hkmName_S != null && hkmName_S != ""*/AND HKM_NAME_S LIKE /*hkmName_S*/'0'/*END*/
/*IF hkmName_K != null && hkmName_K != ""*/AND HKM_NAME_K LIKE /*hkmName_K*/'0'/*END*/
/*IF beginCode != null && beginCode != ""*/AND HKM_CODE >= /*beginCode*/'0'/*END*/
/*IF endCode != null && endCode != ""*/AND HKM_CODE <= /*endCode*/'0'/*END*/
/*IF kind == "SubItemWithChild"*/AND UKM_KBN = 1/*END*/
/*END*/
ORDER BY HKM_CODE
