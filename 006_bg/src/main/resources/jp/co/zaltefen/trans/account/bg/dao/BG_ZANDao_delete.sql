DELETE FROM BG_ZAN
WHERE KAI_CODE = /*param.companyCode*/'001' AND NENDO = /*param.strYear*/'2026' AND BG_SYU_CODE = /*param.bgSyuCode*/'B1'
AND NVL(DEP_CODE, ' ') = NVL(/*param.depCode*/'D1', ' ') AND NVL(KMK_CODE, ' ') = NVL(/*param.kmkCode*/'K1', ' ')
AND NVL(HKM_CODE, ' ') = NVL(/*param.hkmCode*/'', ' ') AND NVL(UKM_CODE, ' ') = NVL(/*param.ukmCode*/'', ' ')
AND NVL(TRI_CODE, ' ') = NVL(/*param.triCode*/'', ' ') AND NVL(EMP_CODE, ' ') = NVL(/*param.empCode*/'', ' ')
AND NVL(KNR_CODE_1, ' ') = NVL(/*param.knrCode1*/'', ' ') AND NVL(KNR_CODE_2, ' ') = NVL(/*param.knrCode2*/'', ' ')
AND NVL(KNR_CODE_3, ' ') = NVL(/*param.knrCode3*/'', ' ') AND NVL(KNR_CODE_4, ' ') = NVL(/*param.knrCode4*/'', ' ')
AND NVL(KNR_CODE_5, ' ') = NVL(/*param.knrCode5*/'', ' ') AND NVL(KNR_CODE_6, ' ') = NVL(/*param.knrCode6*/'', ' ')
