SELECT * FROM UKM_MST
WHERE KAI_CODE = /*kaiCode*/'001' AND KMK_CODE = /*kmkCode*/'1' AND HKM_CODE = /*hkmCode*/'1'
/*IF ukmCode != null*/AND UKM_CODE = /*ukmCode*/'1'/*END*/
ORDER BY UKM_CODE
