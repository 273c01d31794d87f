package com.prinolix.qrcode.hunan_xiangtan.net.getbean;

import java.util.List;

/**
 * Reply data of the student-card query: the holder's student cards.
 */
public class StudentCardsInfoBean {

    private List<StudentCardsBean> studentCards;

    public List<StudentCardsBean> getStudentCards() {
        return studentCards;
    }

    public static class StudentCardsBean {
        private String cardNo;
        private String name;
        private String school;
        /** Card state as text, e.g. 正常 / 挂失. */
        private String cardStatus;
        /** Date up to which the student fare applies (the next annual review), yyyy-MM-dd. */
        private String validDate;

        public String getCardNo() {
            return cardNo;
        }

        public String getName() {
            return name;
        }

        public String getSchool() {
            return school;
        }

        public String getCardStatus() {
            return cardStatus;
        }

        public String getValidDate() {
            return validDate;
        }
    }
}
