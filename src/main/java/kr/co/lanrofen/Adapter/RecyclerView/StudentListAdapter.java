/*
 * Shows students as a single-choice list of checkboxes, each labelled with the name and the cert
 * code in parentheses. The choice is held in Constants_var.selectedStudent. A tap stores the
 * tapped student there and rebinds every row, so only rows whose student code matches the stored
 * one stay checked.
 */
package kr.co.lanrofen.Adapter.RecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

import kr.co.lanrofen.Constants_var;
import kr.co.lanrofen.R;
import kr.co.lanrofen.Retrofit.DataClass.Student;

public class StudentListAdapter extends RecyclerView.Adapter<StudentListAdapter.ViewHolder> {
    ArrayList<Student> students;
    public StudentListAdapter(ArrayList<Student> students) {
        this.students = students;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_student, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.onBind(students.get(position));
    }

    @Override
    public int getItemCount() {
        return students.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        CheckBox student;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            student = itemView.findViewById(R.id.cb_student);
            this.itemView = itemView;
        }

        void onBind(Student student) {
            this.student.setText(student.getStudentName() + " (" + student.getStudentCertCode() + ")");
            // Rows are matched by getStudentCode through Objects.equals, so two null codes also
            // match. selectedStudent itself must be non-null, or this throws NullPointerException
            // on bind.
            if (Objects.equals(Constants_var.selectedStudent.getStudentCode(), student.getStudentCode())) {
                this.student.setChecked(true);
            } else {
                this.student.setChecked(false);
            }
            this.student.setOnClickListener(view -> {
                Constants_var.selectedStudent = student;
                // The tapped box has already toggled itself; rebinding all rows unchecks the
                // previous choice and recomputes each row from selectedStudent.
                notifyDataSetChanged();
            });
        }
    }
}
