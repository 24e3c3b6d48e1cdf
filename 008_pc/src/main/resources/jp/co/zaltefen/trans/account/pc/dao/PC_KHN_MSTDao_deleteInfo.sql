DELETE FROM PC_KHN_MST WHERE KAI_CODE = /*kaiCode*/'00' AND KHN_KAI_CODE = /*khnKaiCode*/'0' AND KMK_CODE = /*kmkCode*/'0'
AND COALESCE(HKM_CODE, '#') = COALESCE(/*hkmCode*/'0', '#') AND COALESCE(UKM_CODE, '#') = COALESCE(/*ukmCode*/'0', '#')
