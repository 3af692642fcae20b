/*
 * Serializable ticket response that requestTicket stores and caches: an issue type plus a list of
 * tickets, each holding a ticket string and an expiry kept as a string.
 */
package com.pelridor.xchat_core.auth;

import java.io.Serializable;
import java.util.List;

public class TicketInfo implements Serializable {
    private String issue_type;
    /**
     * May be null, since nothing here initializes it, including in the empty instance that reset
     * creates.
     */
    private List<Ticket> tickets;

    public String getIssue_type() {
        return issue_type;
    }

    public List<Ticket> getTickets() {
        return tickets;
    }

    public void setIssue_type(String issue_type) {
        this.issue_type = issue_type;
    }

    public void setTickets(List<Ticket> tickets) {
        this.tickets = tickets;
    }


    /**
     * Declared as an inner, non-static class, so each Ticket holds a reference to its enclosing
     * TicketInfo, and serializing a Ticket also serializes that outer instance.
     */
    public class Ticket implements Serializable {
        private String expires_in;
        private String ticket;

        public String getExpires_in() {
            return expires_in;
        }

        public String getTicket() {
            return ticket;
        }

        public void setExpires_in(String expires_in) {
            this.expires_in = expires_in;
        }

        public void setTicket(String ticket) {
            this.ticket = ticket;
        }
    }
}
