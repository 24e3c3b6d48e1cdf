-- getOW_KMK_LINK_MST: the link of the company, subject and account; a sub-account or breakdown given as '@' is none
SELECT *
  FROM OW_KMK_LINK_MST
 WHERE KAI_CODE = /*dto.KAI_CODE*/'001'
   AND CFP_SUBJECT_CODE = /*dto.CFP_SUBJECT_CODE*/'1'
   AND KMK_CODE = /*dto.KMK_CODE*/'1'
   AND NVL(HKM_CODE, '@') = NVL(/*dto.HKM_CODE*/'@', '@')
   AND NVL(UKM_CODE, '@') = NVL(/*dto.UKM_CODE*/'@', '@')
