SELECT * FROM PC_RNZ_MST
/*BEGIN*/WHERE
/*IF kaiCode != null && kaiCode != ""*/AND KAI_CODE = /*kaiCode*/'0'/*END*/
/*IF rnzCode != null && rnzCode != ""*/AND RNZ_RNZ_CODE LIKE /*rnzCode*/'0'/*END*/
/*IF rnzName_S != null && rnzName_S != ""*/AND RNZ_RNZ_NAME_S LIKE /*rnzName_S*/'0'/*END*/
/*IF rnzName_K != null && rnzName_K != ""*/AND RNZ_RNZ_NAME_K LIKE /*rnzName_K*/'0'/*END*/
/*IF beginCode != null && beginCode != ""*/AND RNZ_RNZ_CODE >= /*beginCode*/'0'/*END*/
/*IF endCode != null && endCode != ""*/AND RNZ_RNZ_CODE <= /*endCode*/'0'/*END*/
/*END*/
ORDER BY RNZ_RNZ_CODE
